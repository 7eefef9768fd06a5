// Stands in for the clinic's REST server (the /API/ and /API//PsyTele/ endpoints the app calls) and for its FTP host
// for uploads. Data lives in memory as one JSON table per entity, loaded from stubs/clinicserver/seed.json.
package clinicserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class ClinicServer {

    private static final String SEED = "stubs/clinicserver/seed.json";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter APPT = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /** Examination keys that are not copied as plain values on a save. */
    private static final Set<String> NOT_COPIED = new HashSet<>(Arrays.asList(
            "ExaminationId", "PatientId", "AppointmentId", "UserId", "conn", "Scale", "Icterus", "Pallor"));
    private static final Set<String> KEEP_IF_BLANK = new HashSet<>(Arrays.asList("TreatmentAdvice", "InvestigationAdvice"));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonArray> db = new HashMap<>();
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final String host = InetAddress.getLoopbackAddress().getHostAddress();
    private final LocalDate today = LocalDate.now();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private FtpServer ftp;
    private int ftpPort;
    private Path ftpHome;

    private ClinicServer() {
    }

    public static ClinicServer start(int httpPort, int ftpPort, Path ftpHome) {
        ClinicServer s = new ClinicServer();
        try {
            s.load();
            s.routes();
            s.startFtp(ftpPort, ftpHome);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
            s.http.createContext("/", s::handle);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.start();
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("clinic server did not start", e);
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + host + ":" + port();
    }

    public Path ftpHome() {
        return ftpHome;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (ftp != null) ftp.stop();
    }

    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        int ftpPort = args.length > 1 ? Integer.parseInt(args[1]) : 2121;
        Path home = Paths.get(args.length > 2 ? args[2] : "target/ftp-home");
        ClinicServer s = start(httpPort, ftpPort, home);
        System.out.println("Clinic server: " + s.baseUrl() + "  (FTP " + s.host + ":" + s.ftpPort + ", home " + s.ftpHome + ")");
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange ex) throws java.io.IOException {
        int code = 200;
        String out;
        try {
            String path = ex.getRequestURI().getPath();
            Function<JsonObject, Object> route = path.startsWith("/API/") ? routes.get(path.substring(5).replaceFirst("^/+", "")) : null;
            if (route == null) {
                code = 404;
                out = "\"no such endpoint\"";
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JsonObject req = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
                synchronized (this) {
                    out = gson.toJson(route.apply(req));
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            out = gson.toJson(String.valueOf(e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void startFtp(int port, Path home) throws Exception {
        JsonObject clinic = rows("Clinic").get(0);
        ftpHome = home.toAbsolutePath();
        Files.createDirectories(ftpHome.resolve(str(clinic, "DocsFolder")).resolve("PatientDocs"));
        Files.createDirectories(ftpHome.resolve(str(clinic, "VideoFolder")));
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(host);
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress(host);
        data.setPassiveExternalAddress(host);
        data.setPassivePorts("0");   // any free port, on loopback
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName(str(clinic, "FtpUserName"));
        user.setPassword(str(clinic, "FtpPwd"));
        user.setHomeDirectory(ftpHome.toString());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        users.save(user);
        factory.setUserManager(users);
        ftp = factory.createServer();
        ftp.start();
        ftpPort = factory.getListener("default").getPort();
    }

    // ------------------------------------------------------------------ table store

    private void load() throws Exception {
        Path file = Paths.get(SEED);
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : ClinicServer.class.getResourceAsStream("/clinicserver/seed.json");
        if (in == null) throw new IllegalStateException("seed not found: " + file.toAbsolutePath());
        JsonObject seed;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = (JsonObject) dates(new JsonParser().parse(r));
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) db.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        // Answers of every scale question, one per answer choice.
        List<JsonObject> choices = rows("ScaleAnswerChoice");
        for (JsonObject q : rows("ScaleQuestion")) {
            for (int i = 0; i < choices.size(); i++) {
                JsonObject a = choices.get(i).deepCopy();
                a.addProperty("AnsId", (num(q, "QueId") - 1) * choices.size() + i + 1);
                a.addProperty("QueId", num(q, "QueId"));
                a.addProperty("ScaleId", num(q, "ScaleId"));
                t("ScaleAnswer").add(a);
            }
        }
    }

    /** Replaces $today, $today-N and $today+N in every string of the seed by the ISO date relative to today ($mdy...: MM/dd/yyyy). */
    private JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(dates(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("$today")) {
            Matcher m = Pattern.compile("\\$(today|mdy)([+-]\\d+)?").matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                LocalDate d = today.plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
                m.appendReplacement(sb, m.group(1).equals("mdy") ? d.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) : d.toString());
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    private JsonArray t(String table) {
        return db.computeIfAbsent(table, k -> new JsonArray());
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : t(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (p.test(o)) list.add(o);
        return list;
    }

    private JsonObject find(String table, String key, Object value) {
        for (JsonObject o : rows(table)) if (String.valueOf(value).equals(str(o, key))) return o;
        return null;
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, num(o, key));
        return max + 1;
    }

    private JsonObject insert(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    /** A whole number from a number or a numeric string; 0 when absent or not a number (e.g. "null"). */
    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    /** Copies the given keys; "Out=In" renames. Keys the row lacks are left out. */
    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] p = k.split("=");
            JsonElement v = row == null ? null : row.get(p.length > 1 ? p[1] : p[0]);
            if (v != null && !v.isJsonNull()) o.add(p[0], v.deepCopy());
        }
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /** yyyy/M/d, yyyy-MM-dd, M/d/yyyy or MM/dd/yyyy hh:mm:ss a, with or without a time part; null if none. */
    private static LocalDate date(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            String[] p = s.trim().split("[T ]")[0].split("[-/]");
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(ISO);
    }

    // ------------------------------------------------------------------ answers

    private static JsonObject wrap(boolean success, String message, JsonArray response) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("Message", message);
        if (response != null) o.add("Response", response);
        return o;
    }

    private static JsonObject ok(List<JsonObject> rows) {
        return wrap(true, "", list(rows));
    }

    private static JsonObject tables(JsonArray... tables) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < tables.length; i++) if (tables[i] != null) o.add(i == 0 ? "Table" : "Table" + i, tables[i]);
        return o;
    }

    private static JsonObject table(List<JsonObject> rows) {
        return tables(list(rows));
    }

    private List<JsonObject> all(String table, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) out.add(pick(o, keys));
        return out;
    }

    private void a(String path, Function<JsonObject, Object> f) {
        routes.put(path, f);
    }

    private void p(String name, Function<JsonObject, Object> f) {
        routes.put("PsyTele/" + name, f);
    }

    private void routes() {
        // Login
        a("user/getConnectionString", this::connectionString);
        a("user/checkUserLoginDetials", this::login);
        // Masters for booking and patient editing
        a("Appointment/getCity", q -> ok(all("City", "CityId", "CityName")));
        a("Appointment/getGender", q -> ok(all("Gender", "GenderId", "GenderName")));
        a("Appointment/getReference", q -> ok(all("Reference", "ReferenceId", "ReferenceType")));
        a("Appointment/getDoctors", q -> ok(all("Doctor", "DoctorId", "DoctorName")));
        a("Appointment/getSlots", this::slots);
        p("GetVisitType", q -> table(where("VisitType", v -> num(v, "DoctorId") == num(q, "DoctorId")).stream()
                .map(v -> pick(v, "ApptVisitTypeId", "ApptVisitType", "Fees")).collect(Collectors.toList())));
        p("GetIDType", q -> table(all("IDType", "IDTypeId", "IDType")));
        // Booking
        a("Appointment/getPatientForAppmnt", q -> ok(searchPatients(text(q, "Search")).stream().map(this::oldPatient)
                .collect(Collectors.toList())));
        a("Appointment/SetNewPatianAppointment", q -> book(q, true));
        a("Appointment/SetOldPatianAppointment", q -> book(q, false));
        p("SetDoctorFees", this::doctorFees);
        p("GetPayUMoneyParam", this::payUHash);
        // Lists
        a("user/getAppointmentsList", this::appointments);
        a("Appointment/GetPatianDetails", this::patients);
        a("Appointment/GetPatianHistory", this::patientHistory);
        // Patient record
        p("GetPatinetDtlForUpdate", q -> table(where("Patient", pt -> num(pt, "Id") == num(q, "PatientId")).stream()
                .map(this::patientForUpdate).collect(Collectors.toList())));
        p("UpdatePatinetDetail", this::updatePatient);
        // Examination screen
        p("GetExaminationId", this::examinationId);
        p("GetPatientDataForExamination", this::patientForExamination);
        p("GetExaminationDetails", this::examinationDetails);
        p("GetFollowupNotes", q -> table(where("FollowupNote", n -> num(n, "ExaminationId") == num(q, "ExaminationId") && num(q, "ExaminationId") != 0)
                .stream().map(n -> pick(n, "Notes")).collect(Collectors.toList())));
        p("GetPatientAllFollowupNote", q -> table(where("FollowupNote", n -> num(n, "PatientId") == num(q, "PatientId"))));
        p("GetReferBy", q -> table(all("ReferBy", "ReferById", "ReferBy")));
        p("GetComboForExamination", q -> tables(list(all("Pallor", "PallorId", "Pallor")), list(all("Icterus", "IcterusId", "Icterus")),
                new JsonArray(), new JsonArray(), list(all("AlertNess", "PallorId", "Pallor")), list(all("Orientation", "PallorId", "Pallor")),
                list(all("ExaminationType", "ExaminationTypeId", "ExaminationType"))));
        p("GetComplaintType", q -> selection(q, "ComplaintType", "tblPatientComplaintType", "TypeId", true));
        p("GetComplaintSubType", q -> selection(q, "ComplaintSubType", "tblPatientComplaintSubType", "ComplaintId", true));
        p("GetExaminType", q -> selection(q, "ExaminType", "tblExaminType", "TypeId", true));
        p("GetExaminSubType", q -> selection(q, "ExaminSubType", "tblExaminSubType", "ExaminId", true));
        p("GetProgressType", q -> selection(q, "ProgressType", "tblProgressType", "TypeId", true));
        p("GetProgressSubType", q -> selection(q, "ProgressSubType", "tblProgressSubType", "ProgressId", true));
        p("GetPhyTherapyType", q -> selection(q, "PhyTherapyType", "tblPhyTheraphyType", "TypeId", true));
        p("GetPhyTherapySubType", q -> selection(q, "PhyTherapySubType", "tblPhyTheraphySubType", "PhychoTherapySubTypeId", true));
        p("GetStressorType", q -> selection(q, "StressorType", "tblStressorsType", "TypeId", true));
        p("GetStressorSubType", q -> selection(q, "StressorSubType", "tblStressorsSubType", "StressorId", true));
        p("GetDiagnosis", q -> selection(q, "Diagnosis", "tblPatientDiagnosis", "DiagnosisId", false));
        p("GetFamilyHistory", q -> selection(q, "FamilyHistory", "tblPatientFamilyHistory", "FamilyHistoryId", false));
        p("GetMedicalHistory", q -> selection(q, "MedicalHistory", "tblMedicalHistory", "MedicalHistoryId", false));
        p("GetPastHistory", q -> selection(q, "PastHistory", "tblPatientPastHistory", "PatientPastHistoryId", false));
        p("GetPatientScale", this::scales);
        p("SetExamination", this::saveExamination);
        // Prescriptions, chemists
        p("GetDrugsMaster", q -> table(all("Drug", "Id", "Value", "DrugNameWithContent", "Molecule1", "Molecule2", "Molecule3", "Molecule4",
                "Company", "Availability", "UnitCost", "Remarks", "Content")));
        p("GetPrescriptionForExamination", this::prescription);
        p("GetChemist", q -> table(where("User", u -> "7".equals(str(u, "RoleId"))).stream()
                .map(u -> {
                    JsonObject o = pick(u, "userid=UserId", "UserName=DisplayName", "Address");
                    o.addProperty("RoleId", num(u, "RoleId"));
                    return o;
                }).collect(Collectors.toList())));
        p("GetAllPrescriptions", this::allPrescriptions);
        p("GetPatientDeatilForChemist", this::chemistPatients);
        p("GetPatientPriscriptionforChemist", this::chemistLines);
        p("SetChemistPriscription", this::dispense);
        // Scale reports, attachments
        p("GetScalreRptForAnd", this::scaleReport);
        p("GetScaleAnsQues", this::scaleAnswers);
        p("GetPatientFileUpload", q -> table(where("Attachment", f -> num(f, "PatientId") == num(q, "PatientId")).stream()
                .map(f -> pick(f, "Id", "Notes", "FilePath", "CreatedDate")).collect(Collectors.toList())));
    }

    // ------------------------------------------------------------------ login

    private Object connectionString(JsonObject q) {
        for (JsonObject c : rows("Clinic")) {
            if (text(c, "LoginName").equalsIgnoreCase(text(q, "Username")) && text(c, "Password").equals(text(q, "Password"))) {
                return wrap(true, "", list(Collections.singletonList(pick(c, "ConnectionString"))));
            }
        }
        return wrap(false, "Invalid clinic login", new JsonArray());
    }

    private Object login(JsonObject q) {
        JsonObject clinic = find("Clinic", "ConnectionString", text(q, "ConnectionString"));
        for (JsonObject u : rows("User")) {
            if (clinic != null && num(u, "ClinicId") == num(clinic, "ClinicId")
                    && text(u, "Username").equalsIgnoreCase(text(q, "Username")) && text(u, "Password").equals(text(q, "Password"))) {
                JsonObject doctor = find("Doctor", "DoctorId", num(u, "DoctorId"));
                JsonObject patient = find("Patient", "Id", num(u, "PatientId"));
                JsonObject o = pick(u, "UserId", "Username", "RoleId", "IsAdmin", "DoctorId", "PatientId");
                o.addProperty("DoctorName", doctor != null ? text(doctor, "DoctorName") : text(u, "DisplayName"));
                o.addProperty("DrRegNo", text(doctor, "DrRegNo"));
                o.addProperty("RegNo", patient != null ? text(patient, "RegNo") : text(doctor, "DrRegNo"));
                o.addProperty("UPIId", text(clinic, "UPIId"));
                o.addProperty("UPIMobileNo", text(clinic, "UPIMobileNo"));
                o.addProperty("BankDetails", text(clinic, "BankDetails"));
                o.addProperty("IsPayUmoney", bool(u, "IsPayUmoney"));
                o.addProperty("MerchantKey", text(clinic, "MerchantKey"));
                o.addProperty("MerchantId", text(clinic, "MerchantId"));
                o.addProperty("SaltKey", text(clinic, "SaltKey"));
                o.addProperty("ConnectionString", text(clinic, "ConnectionString"));
                o.addProperty("FtpUserName", text(clinic, "FtpUserName"));
                o.addProperty("FtpPwd", text(clinic, "FtpPwd"));
                o.addProperty("Server", host);
                o.addProperty("Host", host);
                o.addProperty("Port", String.valueOf(ftpPort));
                // The client uploads documents to /<a>/<b>/PatientDocs/ taken from "ftp://host/a/b", and videos to the path after "//" of Url.
                o.addProperty("WebSiteUploadedFolder", "ftp://" + host + "/" + text(clinic, "DocsFolder"));
                o.addProperty("FtpUploadFolderPath", "/" + text(clinic, "DocsFolder") + "/PatientDocs/");
                o.addProperty("DocumentPath", "/" + text(clinic, "DocsFolder") + "/PatientDocs/");
                o.addProperty("Url", "ftp:///" + text(clinic, "VideoFolder") + "/");
                return wrap(true, "", list(Collections.singletonList(o)));
            }
        }
        return wrap(false, "Invalid Login", new JsonArray());
    }

    // ------------------------------------------------------------------ booking

    private List<JsonObject> bookedOn(int doctorId, LocalDate day) {
        return where("Appointment", ap -> num(ap, "DoctorId") == doctorId && String.valueOf(day).equals(str(ap, "AppDate")) && num(ap, "StatusId") != 3);
    }

    private Object slots(JsonObject q) {
        LocalDate day = date(str(q, "AppDate"));
        Set<Integer> taken = new HashSet<>();
        for (JsonObject ap : bookedOn(num(q, "DoctorId"), day)) taken.add(num(ap, "SlotId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : where("Slot", s -> day != null && num(s, "DoctorId") == num(q, "DoctorId") && !taken.contains(num(s, "AppointmentSlotId")))) {
            JsonObject o = pick(s, "AppointmentSlotId", "AppointmentSlot", "DoctorId");
            o.addProperty("AppDate", text(q, "AppDate"));
            out.add(o);
        }
        return ok(out);
    }

    private Object book(JsonObject q, boolean newPatient) {
        LocalDate day = date(str(q, "AppDate"));
        int doctorId = num(q, "DoctorId"), slotId = num(q, "SlotId");
        JsonObject slot = find("Slot", "AppointmentSlotId", slotId);
        JsonObject patient = newPatient ? null : find("Patient", "Id", num(q, "PatientId"));
        if (day == null || slot == null || num(slot, "DoctorId") != doctorId) return wrap(false, "Select a doctor, date and slot", null);
        if (!newPatient && patient == null) return wrap(false, "No such patient", null);
        for (JsonObject ap : bookedOn(doctorId, day)) {
            if (num(ap, "SlotId") == slotId) return wrap(false, "The slot is already booked", null);
        }
        if (newPatient) {
            int id = nextId("Patient", "Id");
            JsonObject clinic = rows("Clinic").get(0);
            patient = insert("Patient", new JsonObject());
            patient.addProperty("Id", id);
            patient.addProperty("RegNo", String.format("%s%04d", text(clinic, "RegPrefix"), id));
            patient.addProperty("PatientName", text(q, "PatientName"));
            patient.addProperty("ReferenceId", num(q, "ReferenceId"));
            patient.addProperty("IDTypeId", 0);
            patient.addProperty("IDofpatient", "0");
            patient.addProperty("AdvancedDirective", false);
        }
        if (num(q, "GenderId") != 0) patient.addProperty("GenderId", num(q, "GenderId"));
        if (num(q, "CityId") != 0) patient.addProperty("CityId", num(q, "CityId"));
        for (String k : new String[]{"CellNo", "Email", "Address"}) if (!text(q, k).isEmpty()) patient.addProperty(k, text(q, k));
        LocalDate dob = date(str(q, "DOB"));
        if (dob != null && !dob.equals(today)) patient.addProperty("DateOfBirth", dob.atStartOfDay().format(ISO));
        if (num(q, "Age") != 0) patient.addProperty("Age", num(q, "Age"));

        JsonObject ap = insert("Appointment", new JsonObject());
        int id = nextId("Appointment", "Id");
        ap.addProperty("Id", id);
        ap.addProperty("PatientId", num(patient, "Id"));
        ap.addProperty("DoctorId", doctorId);
        ap.addProperty("SlotId", slotId);
        ap.addProperty("AppDate", day.toString());
        ap.addProperty("VisitTypeId", num(q, "VisiteType"));
        ap.addProperty("Amount", num(q, "amount"));
        ap.addProperty("TransactionId", text(q, "TransactionId"));
        ap.addProperty("ReferenceId", num(q, "ReferenceId"));
        ap.addProperty("UserId", text(q, "UserId"));
        ap.addProperty("IsTermsCond", bool(q, "IsTermsCond"));
        ap.addProperty("StatusId", 1);
        ap.addProperty("CreatedDate", now());
        return wrap(true, String.valueOf(id), null);
    }

    /** The payment gateway's hash of the request: SHA-512 of key|txnid|amount|productinfo|firstname|email|udf1..udf10 (empty)|salt. */
    private Object payUHash(JsonObject q) {
        String s = String.join("|", text(q, "MerchantKey"), text(q, "TxnId"), text(q, "Amount"), text(q, "ProductName"),
                text(q, "FirstName"), text(q, "Email"), "", "", "", "", "", "", "", "", "", "", text(q, "SaltKey"));
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : java.security.MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Result", hex.toString());
        return o;
    }

    private Object doctorFees(JsonObject q) {
        JsonObject ap = find("Appointment", "Id", num(q, "ApptId"));
        JsonObject fee = insert("DoctorFee", pick(q, "ApptId", "amount", "Flg"));
        fee.addProperty("CreatedDate", now());
        if (ap == null) return 0;
        if ("R".equals(str(q, "Flg"))) {
            ap.addProperty("StatusId", 3);   // refunded, so cancelled
        } else {
            ap.addProperty("Amount", num(q, "amount"));
        }
        return num(ap, "Id");
    }

    // ------------------------------------------------------------------ lists

    private Object appointments(JsonObject q) {
        LocalDate day = date(str(q, "dtFromdate"));
        int patientId = num(q, "PatientId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ap : where("Appointment", ap -> String.valueOf(day).equals(str(ap, "AppDate")) && (patientId == 0 || num(ap, "PatientId") == patientId))) {
            JsonObject pt = find("Patient", "Id", num(ap, "PatientId"));
            JsonObject slot = find("Slot", "AppointmentSlotId", num(ap, "SlotId"));
            JsonObject visit = find("VisitType", "ApptVisitTypeId", num(ap, "VisitTypeId"));
            JsonObject user = null;
            for (JsonObject u : rows("User")) if ("-1".equals(str(u, "RoleId")) && num(u, "PatientId") == num(ap, "PatientId")) user = u;
            String start = slot != null && str(slot, "StartTime") != null ? str(slot, "StartTime") : "00:00";
            int amount = num(ap, "Amount");
            boolean examined = !where("Examination", e -> num(e, "AppointmentId") == num(ap, "Id")).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("Id", num(ap, "Id"));
            o.addProperty("PatientId", num(ap, "PatientId"));
            o.addProperty("PatientName", text(pt, "PatientName"));
            o.addProperty("UserName", user != null ? text(user, "Username") : text(pt, "PatientName"));
            o.addProperty("RegNo", text(pt, "RegNo"));
            o.addProperty("CellNo", text(pt, "CellNo"));
            o.addProperty("ApptDate", day.atTime(LocalTime.parse(start)).format(APPT));
            o.addProperty("AppointmentSlot", text(slot, "AppointmentSlot"));
            o.addProperty("VisitType", text(visit, "ApptVisitType"));
            o.addProperty("Status", num(ap, "StatusId") == 3 ? "Cancelled" : examined ? "Examined" : "Booked");
            o.addProperty("IsFree", amount == 0);
            out.add(o);
        }
        out.sort(Comparator.comparing(o -> LocalDateTime.parse(str(o, "ApptDate"), APPT)));
        return ok(out);
    }

    private List<JsonObject> searchPatients(String search) {
        String s = search.trim().toLowerCase(Locale.ROOT);
        return where("Patient", pt -> text(pt, "PatientName").toLowerCase(Locale.ROOT).contains(s)
                || text(pt, "RegNo").toLowerCase(Locale.ROOT).contains(s) || text(pt, "CellNo").contains(s));
    }

    private int age(JsonObject pt) {
        LocalDate dob = date(str(pt, "DateOfBirth"));
        return dob != null ? Period.between(dob, today).getYears() : num(pt, "Age");
    }

    private JsonObject oldPatient(JsonObject pt) {
        JsonObject o = pick(pt, "PatientId=Id", "PatientName", "RegNo", "CellNo", "DateOfBirth", "Address", "Email");
        o.addProperty("Gender", num(pt, "GenderId"));
        o.addProperty("CityId", num(pt, "CityId"));
        o.addProperty("Age", age(pt));
        return o;
    }

    private Object patients(JsonObject q) {
        List<JsonObject> found = num(q, "PatientId") != 0 ? where("Patient", pt -> num(pt, "Id") == num(q, "PatientId")) : searchPatients(text(q, "Search"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pt : found) out.add(pick(pt, "PatientId=Id", "PatientName", "Address", "MobileNo=CellNo"));
        return out.isEmpty() ? wrap(false, "No data found", list(out)) : ok(out);
    }

    private Object patientHistory(JsonObject q) {
        JsonObject pt = find("Patient", "Id", num(q, "PatientId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ap : where("Appointment", ap -> num(ap, "PatientId") == num(q, "PatientId"))) {
            JsonObject slot = find("Slot", "AppointmentSlotId", num(ap, "SlotId"));
            JsonObject o = new JsonObject();
            o.addProperty("PatientName", text(pt, "PatientName"));
            o.addProperty("VisitType", text(find("VisitType", "ApptVisitTypeId", num(ap, "VisitTypeId")), "ApptVisitType"));
            o.addProperty("ApptDate", LocalDate.parse(str(ap, "AppDate")).atTime(LocalTime.parse(slot != null ? text(slot, "StartTime") : "00:00")).format(APPT));
            o.addProperty("AppointmentSlot", text(slot, "AppointmentSlot"));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject patientForUpdate(JsonObject pt) {
        JsonObject o = pick(pt, "Id", "PatientName", "DateOfBirth", "CellNo", "Address", "Gender=GenderId", "CityId", "IDTypeId", "AdvancedDirective");
        o.addProperty("Age", age(pt));
        o.addProperty("IDofpatient", text(pt, "IDofpatient"));
        return o;
    }

    private Object updatePatient(JsonObject q) {
        JsonObject pt = find("Patient", "Id", num(q, "PatientId"));
        if (pt == null) return 0;
        for (String k : new String[]{"PatientName", "CellNo", "Address"}) if (str(q, k) != null) pt.addProperty(k, text(q, k));
        for (String[] k : new String[][]{{"GenderId", "Gender"}, {"CityId", "CityId"}, {"IDTypeId", "IDTypeId"}, {"Age", "Age"}}) {
            if (str(q, k[1]) != null) pt.addProperty(k[0], num(q, k[1]));
        }
        if (str(q, "IDofpatient") != null) pt.addProperty("IDofpatient", text(q, "IDofpatient"));
        if (str(q, "AdvancedDirective") != null) pt.addProperty("AdvancedDirective", bool(q, "AdvancedDirective"));
        LocalDate dob = date(str(q, "DateOfBirth"));
        if (dob != null) pt.addProperty("DateOfBirth", dob.atStartOfDay().format(ISO));
        return num(pt, "Id");
    }

    // ------------------------------------------------------------------ examination

    private JsonObject exam(JsonObject q) {
        return num(q, "ExaminationId") == 0 ? null : find("Examination", "ExaminationId", num(q, "ExaminationId"));
    }

    private Object examinationId(JsonObject q) {
        LocalDate day = date(str(q, "AppDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : where("Examination", e -> num(e, "PatientId") == num(q, "PatientId") && (day == null || day.toString().equals(str(e, "AppDate"))))) {
            JsonObject o = pick(e, "ExaminationId");
            o.addProperty("ShowExamination", !"false".equalsIgnoreCase(str(e, "ShowExamination")));
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> num(o, "ExaminationId")));
        return table(out);
    }

    /** The master list with Selected (and Duration) taken from what the examination saved under listKey. */
    private Object selection(JsonObject q, String master, String listKey, String idKey, boolean withDuration) {
        JsonArray saved = arr(exam(q), listKey);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows(master)) {
            JsonObject o = m.deepCopy();
            o.addProperty("Selected", false);
            if (withDuration) {
                o.addProperty("Duration", "");
                o.addProperty("CombDescription", text(m, "Description"));
            }
            for (JsonElement s : saved) {
                JsonObject r = s.getAsJsonObject();
                if (num(r, idKey) == num(m, idKey) && !"false".equals(str(r, "Selected"))) {
                    o.addProperty("Selected", true);
                    if (withDuration) o.addProperty("Duration", text(r, "Duration"));
                }
            }
            out.add(o);
        }
        return table(out);
    }

    private JsonObject latestExam(int patientId) {
        JsonObject last = null;
        for (JsonObject e : where("Examination", e -> num(e, "PatientId") == patientId)) last = e;
        return last;
    }

    private Object patientForExamination(JsonObject q) {
        JsonObject pt = find("Patient", "Id", num(q, "PatientId"));
        if (pt == null) return tables(new JsonArray());
        JsonObject e = exam(q) != null ? exam(q) : latestExam(num(pt, "Id"));
        JsonObject o = pick(pt, "Id", "PatientName", "RegNo", "DateOfBirth", "CellNo");
        o.addProperty("Age", age(pt));
        o.addProperty("GenderName", text(find("Gender", "GenderId", num(pt, "GenderId")), "GenderName"));
        o.addProperty("CityName", text(find("City", "CityId", num(pt, "CityId")), "CityName"));
        o.addProperty("Reference", text(find("Reference", "ReferenceId", num(pt, "ReferenceId")), "ReferenceType"));
        o.addProperty("ImportantHistory", text(e, "ImportantHistory"));
        o.addProperty("OtherHistory", text(e, "OtherHistory"));
        return table(Collections.singletonList(o));
    }

    private Object examinationDetails(JsonObject q) {
        JsonObject e = exam(q);
        if (e == null) return tables(new JsonArray());
        JsonObject o = pick(e, "ExaminationId", "PatientId", "ExaminationDate", "ReferById", "ReferBy", "Informant", "PulseDetails", "BP",
                "FollowupBefore", "ETCAppointment", "TreatmentAdvice", "InvestigationAdvice", "CreatedBy", "CreatedDate=ExaminationDate",
                "ModifiedBy", "ModifiedDate", "PrescriptionNo", "Informatantrelation");
        for (String k : new String[]{"Pulse", "Fever", "Weight", "PallorId", "IcterusId", "AlertNessId", "OrientationId", "ExaminationTypeId", "ReferById"}) {
            o.addProperty(k, num(e, k));
        }
        o.addProperty("ShowExamination", !"false".equalsIgnoreCase(str(e, "ShowExamination")));
        o.addProperty("Isnominee", bool(e, "Isnominee"));
        return table(Collections.singletonList(o));
    }

    private Object scales(JsonObject q) {
        Map<Integer, Integer> chosen = new HashMap<>();
        for (JsonElement s : arr(exam(q), "tblPatientScale")) {
            JsonObject r = s.getAsJsonObject();
            if (!"false".equals(str(r, "Selected"))) chosen.put(num(r, "QueID"), num(r, "AnsId"));
        }
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : rows("ScaleAnswer")) {
            JsonObject o = a.deepCopy();
            o.addProperty("Selected", Integer.valueOf(num(a, "AnsId")).equals(chosen.get(num(a, "QueId"))));
            answers.add(o);
        }
        return tables(list(all("Scale", "ScaleId", "ScaleName", "CreatedBy", "CreatedDate")),
                list(all("ScaleQuestion", "QueId", "ScaleId", "QueDescription")), list(answers));
    }

    private Object saveExamination(JsonObject q) {
        int patientId = num(q, "PatientId");
        if (find("Patient", "Id", patientId) == null) return "0";
        JsonObject e;
        if (num(q, "ExaminationId") == 0) {
            JsonObject ap = find("Appointment", "Id", num(q, "AppointmentId"));
            e = new JsonObject();
            e.addProperty("ExaminationId", nextId("Examination", "ExaminationId"));
            e.addProperty("PatientId", patientId);
            e.addProperty("AppointmentId", ap != null ? num(ap, "Id") : 0);
            e.addProperty("AppDate", ap != null ? str(ap, "AppDate") : today.toString());
            e.addProperty("ExaminationDate", now());
            e.addProperty("CreatedBy", num(q, "UserId"));
            insert("Examination", e);
        } else {
            e = exam(q);
            if (e == null || num(e, "PatientId") != patientId) return "0";
            e.addProperty("ModifiedBy", num(q, "UserId"));
            e.addProperty("ModifiedDate", now());
        }
        int id = num(e, "ExaminationId");
        for (Map.Entry<String, JsonElement> m : q.entrySet()) {
            String k = m.getKey();
            if (NOT_COPIED.contains(k) || m.getValue().isJsonNull()) continue;
            if (m.getValue().isJsonArray()) {
                // A section not opened in this session arrives empty, so an empty list keeps what was saved.
                if (m.getValue().getAsJsonArray().size() > 0) e.add(k, m.getValue());
            } else if (!(KEEP_IF_BLANK.contains(k) && m.getValue().getAsString().isEmpty())) {
                e.add(k, m.getValue());
            }
        }
        e.addProperty("ReferById", num(find("ReferBy", "ReferBy", text(q, "ReferBy")), "ReferById"));
        savePrescription(id, arr(q, "tblPatientPrescription"));
        for (JsonElement c : arr(q, "tblPatientChemist")) {
            JsonObject r = c.getAsJsonObject();
            if (num(r, "ChemistId") == 0 || num(r, "ExaminationId") == 0) continue;
            t("ExamChemist").remove(find("ExamChemist", "ExaminationId", num(r, "ExaminationId")));
            insert("ExamChemist", pick(r, "ExaminationId", "ChemistId"));
        }
        for (JsonElement f : arr(q, "tblPatientAttachment")) {
            JsonObject r = f.getAsJsonObject();
            int pid = num(r, "PatientId") != 0 ? num(r, "PatientId") : patientId;
            if (text(r, "FilePath").isEmpty() || num(r, "Id") != 0
                    || !where("Attachment", a -> num(a, "PatientId") == pid && text(a, "FilePath").equals(text(r, "FilePath"))).isEmpty()) continue;
            JsonObject a = pick(r, "FilePath", "Notes", "UserId");
            a.addProperty("Id", nextId("Attachment", "Id"));
            a.addProperty("PatientId", pid);
            a.addProperty("ExaminationId", id);
            a.addProperty("CreatedDate", now());
            insert("Attachment", a);
        }
        return String.valueOf(id);
    }

    /** Replaces the examination's prescription by the lines sent (one per drug); dispensed quantities of kept drugs stay. */
    private void savePrescription(int examId, JsonArray lines) {
        if (lines.size() == 0) return;
        Map<Integer, JsonObject> byDrug = new LinkedHashMap<>();
        for (JsonElement l : lines) byDrug.put(num(l.getAsJsonObject(), "DrugId"), l.getAsJsonObject());
        for (JsonObject old : where("Prescription", l -> num(l, "ExaminationId") == examId && !byDrug.containsKey(num(l, "DrugId")))) {
            t("Prescription").remove(old);
        }
        for (Map.Entry<Integer, JsonObject> m : byDrug.entrySet()) {
            List<JsonObject> same = where("Prescription", l -> num(l, "ExaminationId") == examId && num(l, "DrugId") == m.getKey());
            JsonObject line = same.isEmpty() ? insert("Prescription", new JsonObject()) : same.get(0);
            if (same.isEmpty()) {
                line.addProperty("Id", nextId("Prescription", "Id"));
                line.addProperty("ExaminationId", examId);
                line.addProperty("DrugId", m.getKey());
                line.addProperty("GivenQty", 0);
            }
            for (Map.Entry<String, JsonElement> f : pick(m.getValue(), "Morning", "Afternoon", "Evening", "Night", "PrescDays", "IsAlert", "Remarks", "Qty").entrySet()) {
                line.add(f.getKey(), f.getValue());
            }
        }
    }

    // ------------------------------------------------------------------ prescriptions and chemists

    private List<JsonObject> lines(int examId) {
        return where("Prescription", l -> num(l, "ExaminationId") == examId);
    }

    private String drugName(JsonObject line) {
        return text(find("Drug", "Id", num(line, "DrugId")), "Value");
    }

    private Object prescription(JsonObject q) {
        JsonObject e = exam(q);
        if (e == null) return tables(new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines(num(e, "ExaminationId"))) {
            JsonObject o = pick(l, "DrugId", "Morning", "Afternoon", "Evening", "Night", "Remarks", "PrescDays", "IsAlert", "Qty");
            o.addProperty("Value", drugName(l));
            out.add(o);
        }
        JsonObject ap = find("Appointment", "Id", num(e, "AppointmentId"));
        JsonObject author = find("User", "UserId", num(e, "CreatedBy"));
        JsonObject doctor = find("Doctor", "DoctorId", ap != null ? num(ap, "DoctorId") : num(author, "DoctorId"));
        JsonObject pt = find("Patient", "Id", num(e, "PatientId"));
        JsonObject head = new JsonObject();
        head.addProperty("DoctorName", text(doctor, "DoctorName"));
        head.addProperty("DrRegNo", text(doctor, "DrRegNo"));
        head.addProperty("CityName", text(find("City", "CityId", num(pt, "CityId")), "CityName"));
        head.addProperty("Age", String.valueOf(pt != null ? age(pt) : 0));
        head.addProperty("TreatmentAdvice", text(e, "TreatmentAdvice"));
        head.addProperty("InvestigateAdvise", text(e, "InvestigationAdvice"));
        return tables(list(out), new JsonArray(), list(Collections.singletonList(head)));
    }

    private Object allPrescriptions(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : where("Examination", e -> num(e, "PatientId") == num(q, "PatientId") && !lines(num(e, "ExaminationId")).isEmpty())) {
            List<String> drugs = new ArrayList<>();
            for (JsonObject l : lines(num(e, "ExaminationId"))) drugs.add(drugName(l));
            JsonObject o = pick(e, "ExaminationId", "ExaminationDate");
            o.addProperty("Drugs", String.join(", ", drugs));
            JsonObject link = find("ExamChemist", "ExaminationId", num(e, "ExaminationId"));
            if (link != null) {
                o.addProperty("ChemistId", num(link, "ChemistId"));
                o.addProperty("Chemist", text(find("User", "UserId", num(link, "ChemistId")), "DisplayName"));
            }
            out.add(o);
        }
        return table(out);
    }

    private int remaining(JsonObject line) {
        return num(line, "Qty") - num(line, "GivenQty");
    }

    private Object chemistPatients(JsonObject q) {
        LocalDate day = date(str(q, "ExaminDate"));
        String name = text(q, "PatientName").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : where("Examination", e -> String.valueOf(day).equals(String.valueOf(date(str(e, "ExaminationDate")))))) {
            JsonObject pt = find("Patient", "Id", num(e, "PatientId"));
            if (pt == null || !text(pt, "PatientName").toLowerCase(Locale.ROOT).contains(name)
                    || lines(num(e, "ExaminationId")).stream().noneMatch(l -> remaining(l) > 0)) continue;
            JsonObject o = pick(e, "PatientId", "ExaminationId", "ExaminationDate");
            o.addProperty("PatientName", text(pt, "PatientName"));
            out.add(o);
        }
        return table(out);
    }

    private Object chemistLines(JsonObject q) {
        JsonObject e = exam(q);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && num(e, "PatientId") == num(q, "PatientId")) {
            for (JsonObject l : lines(num(e, "ExaminationId"))) {
                if (remaining(l) <= 0) continue;
                JsonObject o = pick(l, "Id", "Morning", "Afternoon", "Evening", "Night", "Remarks", "PrescDays");
                o.addProperty("Value", drugName(l));
                o.addProperty("QTY", remaining(l));
                out.add(o);
            }
        }
        return table(out);
    }

    private Object dispense(JsonObject q) {
        boolean any = false;
        for (JsonElement g : arr(q, "Priscription")) {
            JsonObject line = find("Prescription", "Id", num(g.getAsJsonObject(), "Id"));
            if (line == null) continue;
            line.addProperty("GivenQty", num(line, "GivenQty") + num(g.getAsJsonObject(), "GivenQty"));
            any = true;
        }
        return any;
    }

    // ------------------------------------------------------------------ scale reports

    private Map<Integer, JsonObject> questions() {
        Map<Integer, JsonObject> m = new HashMap<>();
        for (JsonObject qn : rows("ScaleQuestion")) m.put(num(qn, "QueId"), qn);
        return m;
    }

    private Object scaleReport(JsonObject q) {
        Map<Integer, JsonObject> questions = questions();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : where("Examination", e -> num(e, "PatientId") == num(q, "PatientId"))) {
            Set<Integer> scaleIds = new TreeSet<>();
            for (JsonElement s : arr(e, "tblPatientScale")) {
                JsonObject qn = questions.get(num(s.getAsJsonObject(), "QueID"));
                if (qn != null) scaleIds.add(num(qn, "ScaleId"));
            }
            for (int scaleId : scaleIds) {
                JsonObject o = pick(e, "ActualExamDate=ExaminationDate", "PatientId", "ExaminationId");
                o.addProperty("ScaleId", scaleId);
                o.addProperty("ScaleName", text(find("Scale", "ScaleId", scaleId), "ScaleName"));
                out.add(o);
            }
        }
        return table(out);
    }

    private Object scaleAnswers(JsonObject q) {
        JsonObject e = exam(q);
        Map<Integer, JsonObject> questions = questions();
        List<JsonObject> out = new ArrayList<>();
        if (e != null && num(e, "PatientId") == num(q, "PatientId")) {
            for (JsonElement s : arr(e, "tblPatientScale")) {
                JsonObject qn = questions.get(num(s.getAsJsonObject(), "QueID"));
                JsonObject ans = find("ScaleAnswer", "AnsId", num(s.getAsJsonObject(), "AnsId"));
                if (qn == null || ans == null || num(qn, "ScaleId") != num(q, "ScaleId")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ScaleName", text(find("Scale", "ScaleId", num(qn, "ScaleId")), "ScaleName"));
                o.addProperty("QueDescription", text(qn, "QueDescription"));
                o.addProperty("AnsDescription", text(ans, "AnsDescription"));
                o.addProperty("Score", num(ans, "Score"));
                out.add(o);
            }
        }
        return table(out);
    }
}
