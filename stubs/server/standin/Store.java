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
import java.util.concurrent.ThreadLocalRandom;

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
    /** The child app's sessions log: each has a studentId, the call, records and the child's rating/comment. */
    public final List<Map<String, Object>> sessions = new ArrayList<>();
    /** Reports of teachers sent from the child app. */
    public final List<Map<String, Object>> teacherReports = new ArrayList<>();

    Map<String, Object> teacherById(String id) {
        for (Map<String, Object> teacher : teachers) {
            if (teacher.get("id").equals(id)) return teacher;
        }
        return null;
    }
    public final Map<String, Map<String, Object>> callPreferences = new LinkedHashMap<>();
    public String callProvider = "agora";
    /** The code last sent to each phone number or e-mail address, until it is used. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** The phone number a phone code was sent to, by the token handed out with it. */
    final Map<String, String> pendingPhones = new LinkedHashMap<>();
    /** Ids of accounts made from a phone number alone, whose name and gender are still missing. */
    final Set<String> incomplete = new HashSet<>();
    // Reservations (ReservationEndpoints): each teacher's weekly schedule as get-teacher-schedule
    // sends it ("timezone" and "days", each day {id: weekday, intervals: [{from, to}]} in the
    // teacher's zone), the session slots cut from it by id, and the reviews students gave.
    public final Map<String, Map<String, Object>> schedules = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> slots = new LinkedHashMap<>();
    /** This server's address, for the media links its teachers' profiles carry. */
    public String baseUrl = "";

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
        seedProfilesAndSchedules();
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

    /** A profile, a weekly schedule and reviews for the first two teachers. */
    void seedProfilesAndSchedules() {
        Map<String, Object> omar = teachers.get(0);
        omar.put("brief", "Teaches Quran recitation and tajweed to adults and children.");
        omar.put("ejaza", "Hafs an Asim,&,Warsh an Nafi");
        omar.put("certificates", "BA in Islamic Studies, Al-Azhar University");
        omar.put("languages", "ar,&,en");
        omar.put("videoUrl", baseUrl + "media/omar-hassan-intro.mp4");
        omar.put("totalRate", 4.5);
        omar.put("teacherPreferenceLabel", "");
        String[] week = {"SATURDAY", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY"};
        weeklySchedule(omar, "Africa/Cairo", week, "08:00", "12:00", "16:00", "22:00");
        weeklySchedule(teachers.get(1), "Asia/Riyadh", new String[]{"SATURDAY", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY"}, "17:00", "21:00");
        Map<String, Object> mona = addStudent("mona", "mona@example.com", UUID.randomUUID().toString(), "Mona Adel");
        Map<String, Object> karim = addStudent("karim", "karim@example.com", UUID.randomUUID().toString(), "Karim Said");
        review(mona, omar, 5, "Very patient, my tajweed improved a lot.", "2024-03-02T18:30:00.000Z");
        review(karim, omar, 4, "Clear explanations and always on time.", "2024-02-20T09:15:00.000Z");
    }

    /** Sets the days a teacher teaches, each with the same intervals given as from, to pairs. */
    public void weeklySchedule(Map<String, Object> teacher, String timezone, String[] weekdays, String... fromTo) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (String weekday : weekdays) {
            List<Map<String, Object>> intervals = new ArrayList<>();
            for (int i = 0; i + 1 < fromTo.length; i += 2) {
                Map<String, Object> interval = new LinkedHashMap<>();
                interval.put("from", fromTo[i]);
                interval.put("to", fromTo[i + 1]);
                intervals.add(interval);
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("id", weekday);
            day.put("name", weekday.charAt(0) + weekday.substring(1).toLowerCase());
            day.put("intervals", intervals);
            days.add(day);
        }
        Map<String, Object> schedule = new LinkedHashMap<>();
        schedule.put("timezone", timezone);
        schedule.put("days", days);
        schedules.put((String) teacher.get("id"), schedule);
    }

    public Map<String, Object> review(Map<String, Object> student, Map<String, Object> teacher, int rate, String comment, String date) {
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("id", UUID.randomUUID().toString());
        review.put("studentId", student.get("id"));
        review.put("teacherId", teacher.get("id"));
        review.put("rate", rate);
        review.put("comment", comment);
        review.put("date", date);
        reviews.add(review);
        return review;
    }

    /** Signs a student in as the app's log-in does, for tests that start signed in; returns the token. */
    public String signIn(Map<String, Object> student) {
        return issueToken(student);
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
