// Stand-in backend state (see BackendServer): accounts, their tokens and what the app stores on
// the server, all in memory.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
    /** Each student's packages with their minutes (id, packageName, type, balanceMinutes, consumedMinutes), by student id. */
    public final Map<String, List<Map<String, Object>>> packagesByStudent = new LinkedHashMap<>();
    /** The gift cards a transfer can carry (id, image, message). */
    public final List<Map<String, Object>> giftCards = new ArrayList<>();
    /** Minutes sent to people with no account yet (email or phone, minutes, fromStudentId), and to the scholarship fund. */
    public final List<Map<String, Object>> pendingTransfers = new ArrayList<>();
    public float scholarshipMinutes;

    // Calls (CallEndpoints): minutes left per student id, frozen students, the calls made, the
    // reviews given, the students' plans offered during a call and their last call preference,
    // and the provider can-make-call picks.
    public final Map<String, Double> minutes = new LinkedHashMap<>();
    public final Set<String> frozen = new HashSet<>();
    public final List<Map<String, Object>> calls = new ArrayList<>();
    public final List<Map<String, Object>> reviews = new ArrayList<>();
    public final List<Map<String, Object>> plans = new ArrayList<>();
    public final Map<String, Map<String, Object>> callPreferences = new LinkedHashMap<>();
    public String callProvider = "agora";
    /** Names of the files put at a signed upload address. */
    public final Set<String> uploadedFiles = new HashSet<>();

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
        Map<String, Object> teacher = new LinkedHashMap<>();
        teacher.put("id", UUID.randomUUID().toString());
        teacher.put("fullName", fullName);
        teacher.put("gender", "male");
        teacher.put("connstatus", status);
        teachers.add(teacher);
        return teacher;
    }

    /** The demo data of the start command: one student, whose credentials the README gives, and teachers. */
    public void seed() {
        addStudent(SEED_USERNAME, SEED_EMAIL, SEED_PASSWORD, "Sara Ahmed");
        addTeacher("Omar Hassan", "online");
        addTeacher("Yusuf Karim", "busy");
        addTeacher("Ali Mansour", "offline");
        seedCalls((String) students.get(0).get("id"));
        Map<String, Object> friend = addStudent("student2", "friend@example.com", "secret456", "Mona Ali");
        addPackage(students.get(0), "Monthly package", "Paid", 120, 20);
        addPackage(students.get(0), "Intensive package", "Paid", 60, 0);
        addPackage(friend, "Monthly package", "Paid", 60, 10);
        addGiftCard("Eid Mubarak! A few minutes of Quran from me to you.");
        addGiftCard("Keep going, your recitation is getting better every day.");
    }

    public Map<String, Object> addPackage(Map<String, Object> student, String name, String type, float minutes, float consumed) {
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("id", UUID.randomUUID().toString());
        pkg.put("packageName", name);
        pkg.put("type", type);
        pkg.put("isUnlimited", false);
        pkg.put("balanceMinutes", minutes);
        pkg.put("consumedMinutes", consumed);
        packagesOf((String) student.get("id")).add(pkg);
        return pkg;
    }

    public List<Map<String, Object>> packagesOf(String studentId) {
        return packagesByStudent.computeIfAbsent(studentId, id -> new ArrayList<>());
    }

    /** Minutes left in a package. */
    public static float remaining(Map<String, Object> pkg) {
        return ((Number) pkg.get("balanceMinutes")).floatValue() - ((Number) pkg.get("consumedMinutes")).floatValue();
    }

    void addGiftCard(String message) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", "gift" + (giftCards.size() + 1));
        card.put("image", "gift-cards/gift" + (giftCards.size() + 1) + ".png");
        card.put("message", message);
        giftCards.add(card);
    }

    /** The demo student's minutes, and a plan with a recitation path (surahs 1-2) whose next lesson is Al-Fatiha 1-7. */
    void seedCalls(String studentId) {
        minutes.put(studentId, 60.0);
        Map<String, Object> lesson = new LinkedHashMap<>();
        lesson.put("id", UUID.randomUUID().toString());
        lesson.put("fromSurah", 1);
        lesson.put("toSurah", 1);
        lesson.put("fromAyah", "1");
        lesson.put("toAyah", "7");
        lesson.put("status", "new");
        Map<String, Object> path = new LinkedHashMap<>();
        path.put("id", UUID.randomUUID().toString());
        path.put("type", "recitationCorrection");
        path.put("order", "normal");
        path.put("surahArray", Arrays.asList(1, 2));
        path.put("parts", new ArrayList<>());
        path.put("pagesPerSession", 1);
        path.put("progress", 0);
        path.put("readingType", "tajweed");
        path.put("items", Arrays.asList(lesson));
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("id", UUID.randomUUID().toString());
        plan.put("studentId", studentId);
        plan.put("title", "Recitation plan");
        plan.put("status", "inProgress");
        plan.put("paths", new ArrayList<>(Arrays.asList(path)));
        plans.add(plan);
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

    /** Signs a student in for a test, as the sign-in endpoint does. */
    public String signIn(Map<String, Object> student) {
        return issueToken(student);
    }

    Map<String, Object> studentById(String id) {
        for (Map<String, Object> student : students) {
            if (student.get("id").equals(id)) {
                return student;
            }
        }
        return null;
    }

    boolean hasSession(Map<String, Object> student) {
        return tokens.containsValue((String) student.get("id"));
    }

    /** Removes the account with its password and sessions: it can no longer sign in. */
    void deleteStudent(Map<String, Object> student) {
        String id = (String) student.get("id");
        students.remove(student);
        passwords.remove(id);
        tokens.values().removeIf(id::equals);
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
