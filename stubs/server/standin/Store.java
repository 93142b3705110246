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
        seedCatalog();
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

    // --- the main screen's state: ads, packages on sale and bought, calls, ratings, preferences ---

    /** the home slider's banners: id, image, url, adType ("image" or "video") */
    public final List<Map<String, Object>> ads = new ArrayList<>();
    /** the "get to know" video of the main screen (an ad of type video), or null */
    public Map<String, Object> videoBanner;
    /** packages on sale: id, name, balanceMinutes, durationMonths, prices (currency -> price before VAT)... */
    public final List<Map<String, Object>> packagesForSale = new ArrayList<>();
    /** packages students bought: studentId and the package as the student's package list shows it */
    public final List<Map<String, Object>> purchases = new ArrayList<>();
    /** calls: cid, sid (student), tid, tname, tavatarurl, type, date, status, reviewed, log */
    public final List<Map<String, Object>> calls = new ArrayList<>();
    /** study plans: id, studentId, title, organizerType, paths */
    public final List<Map<String, Object>> plans = new ArrayList<>();
    /** student id -> the app rating the student gave: rating, comment */
    public final Map<String, Map<String, Object>> appRatings = new LinkedHashMap<>();
    /** student id -> the study preferences the student submitted */
    public final Map<String, Map<String, Object>> preferences = new LinkedHashMap<>();
    /** student id -> the device the student signed in on last: push token, language, model... */
    public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    public static final double VAT_PERCENT = 15;
    /** where this stand-in answers (BackendServer sets it): the ads' pictures and links point here */
    public String baseUrl = "http://127.0.0.1:8080/";

    public Map<String, Object> addAd(String image, String url, String adType) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", UUID.randomUUID().toString());
        ad.put("image", image);
        ad.put("url", url);
        ad.put("adType", adType);
        ads.add(ad);
        return ad;
    }

    /** A package on sale, priced in USD (and SAR at 3.75 a dollar). */
    public Map<String, Object> addPackageForSale(String name, int minutes, double usdPrice, double months, int discountPercent) {
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("id", UUID.randomUUID().toString());
        pkg.put("name", name);
        pkg.put("balanceMinutes", minutes);
        pkg.put("durationMonths", months);
        pkg.put("discountPercent", discountPercent);
        Map<String, Double> prices = new LinkedHashMap<>();
        prices.put("USD", usdPrice);
        prices.put("SAR", usdPrice * 3.75);
        pkg.put("prices", prices);
        packagesForSale.add(pkg);
        return pkg;
    }

    /**
     * Records that a student bought a package on sale (or got it free): it runs from today for
     * the package's months, with the given minutes already used.
     */
    public Map<String, Object> addPurchase(Map<String, Object> student, Map<String, Object> pkg, double consumedMinutes, boolean free) {
        Map<String, Object> bought = new LinkedHashMap<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        bought.put("id", UUID.randomUUID().toString());
        bought.put("studentId", student.get("id"));
        bought.put("packageId", pkg.get("id"));
        bought.put("packageName", pkg.get("name"));
        bought.put("packageMinutes", pkg.get("balanceMinutes"));
        bought.put("balanceMinutes", pkg.get("balanceMinutes"));
        bought.put("consumedMinutes", consumedMinutes);
        bought.put("purchasedAt", today.toString());
        bought.put("expiredAt", today.plusDays(Math.round(((Number) pkg.get("durationMonths")).doubleValue() * 30)).toString());
        bought.put("isFree", free);
        bought.put("isUnlimited", false);
        bought.put("isFreezed", false);
        bought.put("status", "active");
        String currency = (String) student.get("currency");
        @SuppressWarnings("unchecked")
        Map<String, Double> prices = (Map<String, Double>) pkg.get("prices");
        bought.put("currency", prices.containsKey(currency) ? currency : "USD");
        bought.put("paidAmount", free ? 0.0 : prices.getOrDefault(currency, prices.get("USD")));
        purchases.add(bought);
        return bought;
    }

    /** The student's packages still running: not expired, not used up (unless unlimited). */
    public List<Map<String, Object>> activePackagesOf(String studentId) {
        String today = java.time.LocalDate.now().toString();
        List<Map<String, Object>> active = new ArrayList<>();
        for (Map<String, Object> bought : purchases) {
            if (!bought.get("studentId").equals(studentId) || today.compareTo((String) bought.get("expiredAt")) > 0) {
                continue;
            }
            double left = ((Number) bought.get("balanceMinutes")).doubleValue() - ((Number) bought.get("consumedMinutes")).doubleValue();
            if (left > 0 || Boolean.TRUE.equals(bought.get("isUnlimited"))) {
                active.add(bought);
            }
        }
        return active;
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

    /** The home slider's banners, the introduction video and the packages on sale. */
    void seedCatalog() {
        addAd(baseUrl + "media/ads/ramadan.png", baseUrl + "offers/ramadan", "image");
        addAd(baseUrl + "media/ads/invite.png", baseUrl + "offers/invite", "image");
        videoBanner = addAd(baseUrl + "media/ads/intro.png", baseUrl + "media/video/get-to-know.mp4", "video");
        addPackageForSale("Starter", 60, 20, 1, 0);
        addPackageForSale("Monthly", 240, 70, 1, 10);
        addPackageForSale("Quarterly", 720, 190, 3, 20);
    }
}
