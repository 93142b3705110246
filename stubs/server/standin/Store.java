// Stand-in backend state (see BackendServer): accounts, their tokens and what the app stores on
// the server, all in memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static final String SEED_EMAIL = "student@example.com";
    public static final String SEED_USERNAME = "student1";
    public static final String SEED_PASSWORD = "secret123";

    public final List<Map<String, Object>> students = new ArrayList<>();
    public final List<Map<String, Object>> teachers = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    /** student id -> ids of the student's favourite teachers, in the student's order */
    public final Map<String, List<String>> favorites = new LinkedHashMap<>();
    /** student id -> ids of the teachers the student asked to be told about when online */
    public final Map<String, Set<String>> subscriptions = new LinkedHashMap<>();
    /** the ejazat (Quran licences) teachers hold, as query-ejaza lists them: id and name */
    public final List<Map<String, Object>> ejazat = new ArrayList<>();

    /** Adds a student account; returns its record as the app reads it (no password in it). */
    public Map<String, Object> addStudent(String username, String email, String password, String fullName) {
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("id", UUID.randomUUID().toString());
        student.put("username", username);
        student.put("email", email);
        student.put("fullName", fullName);
        student.put("gender", "female");
        student.put("phone", "");
        student.put("currency", "USD");
        students.add(student);
        passwords.put((String) student.get("id"), password);
        return student;
    }

    public Map<String, Object> addTeacher(String fullName, String status) {
        return addTeacher(fullName, "male", status, "EG", "ar", "Hafs an Asim", 0);
    }

    /**
     * Adds a teacher as the lists send it: languages (codes) and ejazat (names) joined by ",&,",
     * country as its code, connstatus and the status rank the lists sort by.
     */
    public Map<String, Object> addTeacher(String fullName, String gender, String status, String country,
                                          String languages, String ejaza, double totalRate) {
        Map<String, Object> teacher = new LinkedHashMap<>();
        teacher.put("id", UUID.randomUUID().toString());
        teacher.put("fullName", fullName);
        teacher.put("username", fullName.toLowerCase().replace(' ', '.'));
        teacher.put("gender", gender);
        teacher.put("connstatus", status);
        teacher.put("status", statusRank(status));
        teacher.put("country", country);
        teacher.put("languages", languages);
        teacher.put("ejaza", ejaza);
        teacher.put("totalRate", totalRate);
        teacher.put("rate", totalRate);
        teacher.put("brief", "Teaches Quran recitation and tajweed.");
        teacher.put("certificates", "Ijazah in Quran recitation");
        teacher.put("avatarurl", "");
        teacher.put("teacherPreferenceLabel", "");
        teachers.add(teacher);
        return teacher;
    }

    /** The lists show online teachers first, then busy, then offline. */
    static int statusRank(String connstatus) {
        if ("online".equals(connstatus)) {
            return 0;
        }
        return "busy".equals(connstatus) ? 1 : 2;
    }

    public Map<String, Object> teacherById(String id) {
        for (Map<String, Object> teacher : teachers) {
            if (teacher.get("id").equals(id)) {
                return teacher;
            }
        }
        return null;
    }

    public Map<String, Object> teacherByName(String fullName) {
        for (Map<String, Object> teacher : teachers) {
            if (teacher.get("fullName").equals(fullName)) {
                return teacher;
            }
        }
        return null;
    }

    public List<String> favoritesOf(String studentId) {
        return favorites.computeIfAbsent(studentId, k -> new ArrayList<>());
    }

    public Set<String> subscriptionsOf(String studentId) {
        return subscriptions.computeIfAbsent(studentId, k -> new LinkedHashSet<>());
    }

    /** The demo data of the start command: one student, whose credentials the README gives, and teachers. */
    public void seed() {
        addStudent(SEED_USERNAME, SEED_EMAIL, SEED_PASSWORD, "Sara Ahmed");
        addTeacher("Omar Hassan", "online");
        addTeacher("Yusuf Karim", "busy");
        addTeacher("Ali Mansour", "offline");
        addTeacher("Amina Saleh", "female", "online", "EG", "ar,&,en", "Hafs an Asim,&,Warsh an Nafi", 4.8);
        addTeacher("Fatima Noor", "female", "offline", "SA", "ar", "Hafs an Asim", 4.6);
        addTeacher("Khadija Rahman", "female", "busy", "PK", "ur,&,en", "Qalun an Nafi", 4.5);
        addTeacher("Maryam Idris", "female", "online", "NG", "en,&,fr", "Hafs an Asim", 4.2);
        addTeacher("Zainab Ali", "female", "offline", "ID", "id,&,ar", "Shu'bah an Asim", 0);
        addTeacher("Huda Farouk", "female", "online", "EG", "ar,&,fr", "Warsh an Nafi", 4.9);
        addTeacher("Layla Haddad", "female", "offline", "JO", "ar,&,en", "Hafs an Asim", 3.9);
        addTeacher("Safiya Omar", "female", "offline", "SO", "ar", "Al-Duri an Abi Amr", 4.1);
        addTeacher("Ruqayya Bello", "female", "online", "NG", "en", "Hafs an Asim", 3.7);
        addTeacher("Asma Qureshi", "female", "busy", "PK", "ur", "Hafs an Asim", 4.4);
        addTeacher("Hafsa Karimi", "female", "offline", "AF", "ar,&,en", "Qalun an Nafi", 4.0);
        addTeacher("Sumayya Aziz", "female", "online", "MA", "ar,&,fr", "Warsh an Nafi", 4.3);
        for (String name : new String[]{"Hafs an Asim", "Shu'bah an Asim", "Warsh an Nafi", "Qalun an Nafi", "Al-Duri an Abi Amr"}) {
            Map<String, Object> ejaza = new LinkedHashMap<>();
            ejaza.put("id", String.valueOf(ejazat.size() + 1));
            ejaza.put("name", name);
            ejazat.add(ejaza);
        }
    }

    Map<String, Object> studentByLogin(String emailOrUsername) {
        for (Map<String, Object> student : students) {
            if (emailOrUsername != null && (emailOrUsername.equalsIgnoreCase((String) student.get("email"))
                    || emailOrUsername.equals(student.get("username")))) {
                return student;
            }
        }
        return null;
    }

    boolean passwordMatches(Map<String, Object> student, String password) {
        return password != null && password.equals(passwords.get((String) student.get("id")));
    }

    String issueToken(Map<String, Object> student) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) student.get("id"));
        return token;
    }

    void revoke(String token) {
        tokens.remove(token);
    }

    Map<String, Object> userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        for (Map<String, Object> student : students) {
            if (student.get("id").equals(id)) {
                return student;
            }
        }
        return null;
    }
}
