// Stand-in backend state (see BackendServer): accounts, their tokens and what the app stores on
// the server, all in memory.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class Store {

    public static final String SEED_EMAIL = "student@example.com";
    public static final String SEED_USERNAME = "student1";
    public static final String SEED_PASSWORD = "secret123";

    public final List<Map<String, Object>> students = new ArrayList<>();
    public final List<Map<String, Object>> teachers = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    /** The code last sent to each phone number or e-mail address, until it is used. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** The phone number a phone code was sent to, by the token handed out with it. */
    final Map<String, String> pendingPhones = new LinkedHashMap<>();
    /** Ids of accounts made from a phone number alone, whose name and gender are still missing. */
    final Set<String> incomplete = new HashSet<>();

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
    }

    Map<String, Object> studentByPhone(String phone) {
        for (Map<String, Object> student : students) {
            if (phone != null && !phone.isEmpty() && phone.equals(student.get("phone"))) {
                return student;
            }
        }
        return null;
    }

    /** Makes a new 4-digit code for a phone number or e-mail address and prints it, as an SMS or mail would carry it. */
    String sendCode(String phoneOrEmail) {
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        codes.put(phoneOrEmail, code);
        System.out.println("[stand-in] verification code for " + phoneOrEmail + ": " + code);
        return code;
    }

    /** True when the code is the one last sent there; a code is good for one use. */
    boolean useCode(String phoneOrEmail, String code) {
        if (phoneOrEmail == null || code == null || !code.equals(codes.get(phoneOrEmail))) {
            return false;
        }
        codes.remove(phoneOrEmail);
        return true;
    }

    /** The code last sent to a phone number or e-mail address (what its owner would read), or null. */
    public String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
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
