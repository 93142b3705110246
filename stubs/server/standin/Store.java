// Stand-in backend state (see BackendServer): accounts, their tokens and what the app stores on
// the server, all in memory.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
    /** The gift cards a transfer can carry (id, image, message). */
    public final List<Map<String, Object>> giftCards = new ArrayList<>();
    /** Minutes sent to people with no account yet (email or phone, minutes, fromStudentId), and to the scholarship fund. */
    public final List<Map<String, Object>> pendingTransfers = new ArrayList<>();
    public float scholarshipMinutes;

    // Calls (CallEndpoints): the calls made (charged to the students' packages), the
    // reviews given, the students' plans offered during a call and their last call preference,
    // and the provider can-make-call picks.
    public final List<Map<String, Object>> calls = new ArrayList<>();
    public final List<Map<String, Object>> reviews = new ArrayList<>();
    public final List<Map<String, Object>> plans = new ArrayList<>();
    /** The child app's sessions log: each has a studentId, the call, records and the child's rating/comment. */
    public final List<Map<String, Object>> sessions = new ArrayList<>();
    /** Reports of teachers sent from the child app. */
    public final List<Map<String, Object>> teacherReports = new ArrayList<>();
    /**
     * A child dependent's plan steps by student id, in lesson order: id, lessonNumber, lessonTitle,
     * isLesson (a foundation lesson) or a range fromSurah/fromAyah..toSurah/toAyah, status
     * (done, active, new) and the child's stars for a done step (childRate).
     */
    public final Map<String, List<Map<String, Object>>> childLessons = new LinkedHashMap<>();
    /** A child dependent's plan path (its name), by student id. */
    public final Map<String, String> childPlanPaths = new LinkedHashMap<>();

    public final Map<String, Map<String, Object>> callPreferences = new LinkedHashMap<>();
    public String callProvider = "agora";
    /** Ids of each manager's dependents (who are students themselves), by manager id. */
    public final Map<String, List<String>> dependentsByManager = new LinkedHashMap<>();
    /** Files put at the signed upload URLs, by path. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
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
    /** The students' notifications (NotificationEndpoints), each with its studentId. */
    public final List<Map<String, Object>> notifications = new ArrayList<>();
    /** Who invited whom (InvitationEndpoints): invitee's student id -> inviter's student id. */
    public final Map<String, String> invitedBy = new LinkedHashMap<>();
    /** Contact-us tickets (SupportEndpoints), each with its studentId and replies. */
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    /** Submitted survey answers (SupportEndpoints): studentId, surveyId, questionsAnswers. */
    public final List<Map<String, Object>> surveyAnswers = new ArrayList<>();
    /** student id -> the survey the main screen asks the student to answer (id, title, questions) */
    public final Map<String, Map<String, Object>> pendingSurveys = new LinkedHashMap<>();

    // Packages (PackageEndpoints): the packages for sale (a price per currency), the packages the
    // students have (with the minutes used), promo codes (code -> extra discount percent),
    // free-minutes codes (code -> minutes), checkouts and their payment errors, the packages'
    // consumption logs, and frozen accounts (student id -> frozen until).
    public final List<Map<String, Object>> packages = new ArrayList<>();
    public final List<Map<String, Object>> studentPackages = new ArrayList<>();
    public final Map<String, Double> promoCodes = new LinkedHashMap<>();
    public final Map<String, Double> freeMinuteCodes = new LinkedHashMap<>();
    public final List<Map<String, Object>> payments = new ArrayList<>();
    public final List<Map<String, Object>> paymentErrors = new ArrayList<>();
    public final List<Map<String, Object>> packageLogs = new ArrayList<>();
    public final Map<String, String> frozenUntil = new LinkedHashMap<>();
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
        seedCalls((String) students.get(0).get("id"));
        Map<String, Object> friend = addStudent("student2", "friend@example.com", "secret456", "Mona Ali");
        invitedBy.put((String) friend.get("id"), (String) students.get(0).get("id"));
        addPackage(students.get(0), "Monthly package", "Paid", 120, 20);
        addPackage(students.get(0), "Intensive package", "Paid", 60, 0);
        addPackage(friend, "Monthly package", "Paid", 60, 10);
        addGiftCard("Eid Mubarak! A few minutes of Quran from me to you.");
        addGiftCard("Keep going, your recitation is getting better every day.");
        seedProfilesAndSchedules();
        PackageEndpoints.seed(this);
        seedCatalog();
    }

    public Map<String, Object> addPackage(Map<String, Object> student, String name, String type, float minutes, float consumed) {
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("id", UUID.randomUUID().toString());
        pkg.put("packageName", name);
        pkg.put("type", type);
        pkg.put("isUnlimited", false);
        pkg.put("balanceMinutes", minutes);
        pkg.put("consumedMinutes", consumed);
        pkg.put("studentId", student.get("id"));
        pkg.put("transactionId", "TRF" + pkg.get("id").toString().substring(0, 8));
        pkg.put("packageMinutes", minutes);
        pkg.put("isRenewable", false);
        pkg.put("isFreezed", false);
        pkg.put("isFree", false);
        pkg.put("status", "current");
        pkg.put("purchasedAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        pkg.put("expiredAt", java.time.Instant.now().plus(30, java.time.temporal.ChronoUnit.DAYS).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        pkg.put("durationMonths", 1.0);
        pkg.put("currency", "USD");
        studentPackages.add(pkg);
        return pkg;
    }

    /** The student's current packages, not expired (of studentPackages, shared with PackageEndpoints). */
    public List<Map<String, Object>> packagesOf(String studentId) {
        String today = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pkg : studentPackages) {
            if (studentId.equals(pkg.get("studentId")) && ("current".equals(pkg.get("status")) || "new".equals(pkg.get("status")))
                    && ((String) pkg.get("expiredAt")).compareTo(today) >= 0) {
                out.add(pkg);
            }
        }
        return out;
    }

    /** Minutes left in the student's current packages: the minutes calls are made from. */
    public double minutesOf(String studentId) {
        double left = 0;
        for (Map<String, Object> pkg : packagesOf(studentId)) {
            left += remaining(pkg);
        }
        return left;
    }

    /** Charges used minutes to the student's current packages, the first ones first. */
    public void consume(String studentId, double used) {
        for (Map<String, Object> pkg : packagesOf(studentId)) {
            double taken = Math.min(used, remaining(pkg));
            pkg.put("consumedMinutes", ((Number) pkg.get("consumedMinutes")).floatValue() + (float) taken);
            used -= taken;
        }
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

    /** The demo student's plan with a recitation path (surahs 1-2) whose next lesson is Al-Fatiha 1-7. */
    void seedCalls(String studentId) {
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
        plan.put("organizerType", "surah");
        plan.put("status", "inProgress");
        plan.put("beginningDate", java.time.LocalDate.now().toString());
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

    /**
     * A dependent account (adult or child) of the manager: a student who signs in with the user
     * name. Having no e-mail of its own, it carries a placeholder address marked "a_dependent_",
     * which the profile screens leave out.
     */
    public Map<String, Object> addDependent(Map<String, Object> manager, String username, String password, String fullName, boolean child) {
        Map<String, Object> dependent = addStudent(username, "a_dependent_" + UUID.randomUUID() + "@dependents.invalid", password, fullName);
        dependent.put("parent", manager.get("id"));
        dependent.put("childDependent", child);
        dependentsOf((String) manager.get("id")).add((String) dependent.get("id"));
        manager.put("dependentManager", true);
        return dependent;
    }

    public List<String> dependentsOf(String managerId) {
        return dependentsByManager.computeIfAbsent(managerId, id -> new ArrayList<>());
    }

    // --- the main screen's state: ads, ratings, preferences ---

    /** the home slider's banners: id, image, url, adType ("image" or "video") */
    public final List<Map<String, Object>> ads = new ArrayList<>();
    /** the "get to know" video of the main screen (an ad of type video), or null */
    public Map<String, Object> videoBanner;
    /** student id -> the app rating the student gave: rating, comment */
    public final Map<String, Map<String, Object>> appRatings = new LinkedHashMap<>();
    /** student id -> the study preferences the student submitted */
    public final Map<String, Map<String, Object>> preferences = new LinkedHashMap<>();
    /** student id -> the device the student signed in on last: push token, language, model... */
    public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    public Map<String, Object> addAd(String image, String url, String adType) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", UUID.randomUUID().toString());
        ad.put("image", image);
        ad.put("url", url);
        ad.put("adType", adType);
        ads.add(ad);
        return ad;
    }

    /** A long dynamic link whose deep link is this server's app page with the query. */
    public String dynamicLink(String query) {
        return "https://links.example/?link=" + URLEncoder.encode(baseUrl + "app?" + query, StandardCharsets.UTF_8)
                + "&apn=com.fenravo.fenravo";
    }

    /** Whether a token still signs a student in (log out revokes it). */
    public boolean isSignedIn(String token) {
        return token != null && tokens.containsKey(token);
    }

    public Map<String, Object> studentById(String id) {
        for (Map<String, Object> student : students) {
            if (student.get("id").equals(id)) {
                return student;
            }
        }
        return null;
    }

    /** Whether this is the student's password (for tests of a password change). */
    public boolean hasPassword(String studentId, String password) {
        return password != null && password.equals(passwords.get(studentId));
    }

    /** The learning paths a child dependent chooses from, each with its plans and sessions a week. */
    List<Map<String, Object>> childPaths() {
        List<Map<String, Object>> paths = new ArrayList<>();
        String[][] names = {{"memorization", "Memorization", "Learn new surahs by heart"},
                {"recitation", "Recitation", "Read with correct tajweed"}};
        for (String[] name : names) {
            Map<String, Object> path = new LinkedHashMap<>();
            path.put("id", name[0]);
            path.put("name", name[1]);
            path.put("discription", name[2]);
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String plan : new String[]{"Short surahs", "Juz Amma"}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", name[0] + "-" + plan.toLowerCase().replace(' ', '-'));
                item.put("name", plan);
                plans.add(item);
            }
            path.put("educationPlan", plans);
            List<Map<String, Object>> weeks = new ArrayList<>();
            for (int n : new int[]{1, 2, 3}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", name[0] + "-week-" + n);
                item.put("name", n + (n == 1 ? " session a week" : " sessions a week"));
                item.put("value", n);
                item.put("duration", 15);
                weeks.add(item);
            }
            path.put("sessionPerWeek", weeks);
            paths.add(path);
        }
        return paths;
    }

    /**
     * A child's plan steps from its learning preferences: the chosen plan's surahs, one a step
     * (Short surahs: Al-Fatihah, then An-Nas back to Al-Asr; Juz Amma: An-Nas back to An-Naba),
     * each titled by its week and session at the chosen sessions a week; the first is active.
     */
    void planChildLessons(Map<String, Object> child) {
        for (Map<String, Object> path : childPaths()) {
            if (!path.get("id").equals(child.get("childPathId"))) {
                continue;
            }
            int perWeek = 1;
            for (Object week : (List<?>) path.get("sessionPerWeek")) {
                if (((Map<?, ?>) week).get("id").equals(child.get("childSessionsPerWeekId"))) {
                    perWeek = (Integer) ((Map<?, ?>) week).get("value");
                }
            }
            boolean juzAmma = String.valueOf(child.get("childEducationPlanId")).endsWith("juz-amma");
            List<Integer> surahs = new ArrayList<>();
            if (!juzAmma) {
                surahs.add(1);
            }
            for (int surah = 114; surah >= (juzAmma ? 78 : 103); surah--) {
                surahs.add(surah);
            }
            List<Map<String, Object>> lessons = new ArrayList<>();
            for (int surah : surahs) {
                int i = lessons.size();
                Map<String, Object> lesson = new LinkedHashMap<>();
                lesson.put("id", UUID.randomUUID().toString());
                lesson.put("lessonNumber", i + 1);
                lesson.put("lessonTitle", "Week " + (i / perWeek + 1) + ", session " + (i % perWeek + 1));
                lesson.put("isLesson", false);
                lesson.put("fromSurah", String.valueOf(surah));
                lesson.put("fromAyah", "1");
                lesson.put("toSurah", String.valueOf(surah));
                lesson.put("toAyah", String.valueOf(Quran.AYAHS[surah - 1]));
                lesson.put("status", i == 0 ? "active" : "new");
                lesson.put("childRate", 0);
                lessons.add(lesson);
            }
            childLessons.put((String) child.get("id"), lessons);
            childPlanPaths.put((String) child.get("id"), (String) path.get("name"));
        }
    }

    /**
     * The home slider's banners and the introduction video. The offer and the "call a teacher now"
     * banners carry long dynamic links (on the app's link host), whose "link" parameter is the deep
     * link the app reads.
     */
    void seedCatalog() {
        addAd(baseUrl + "media/ads/ramadan.png", dynamicLink("type=buyPackage&id=" + packages.get(1).get("id") + "&promoCode=WELCOME10"), "image");
        addAd(baseUrl + "media/ads/call-now.png", dynamicLink("type=callRandomTeacher"), "image");
        addAd(baseUrl + "media/ads/invite.png", baseUrl + "offers/invite", "image");
        videoBanner = addAd(baseUrl + "media/ads/intro.png", baseUrl + "media/video/get-to-know.mp4", "video");
    }
}
