// Stand-in backend state (see BackendServer): accounts, their tokens and what the app stores on
// the server, all in memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static final String SEED_EMAIL = "student@example.com";
    public static final String SEED_USERNAME = "student1";
    public static final String SEED_PASSWORD = "secret123";

    public final List<Map<String, Object>> students = new ArrayList<>();
    public final List<Map<String, Object>> teachers = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    // Reservations (ReservationEndpoints): each teacher's weekly schedule as get-teacher-schedule
    // sends it ("timezone" and "days", each day {id: weekday, intervals: [{from, to}]} in the
    // teacher's zone), the session slots cut from it by id, and the reviews students gave.
    public final Map<String, Map<String, Object>> schedules = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> slots = new LinkedHashMap<>();
    public final List<Map<String, Object>> reviews = new ArrayList<>();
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
        seedProfilesAndSchedules();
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
