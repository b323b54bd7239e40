/*
 * Stand-in for the school portal, which cannot be had here: one small HTTP server on a loopback
 * port, doing the portal's work over the data file stubs/portal-data.json. It serves the SOAP 1.1
 * .asmx service that webservice/ServiceSetPara calls (/Portal.asmx), the report-card REST service
 * of RetrofitWebServiceAccess (/api/) and the student photos (/StudentProfile/).
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class PortalServer {

    private final JsonObject data;
    private final byte[] photo;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** The OTP last made for each mobile number. */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Parent decisions by student and notice. */
    private final Map<String, String> decisions = new ConcurrentHashMap<>();
    /** Every suggestion received, its parameters by name. */
    public final List<Map<String, String>> suggestions = new CopyOnWriteArrayList<>();

    public PortalServer(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        photo = Files.readAllBytes(dataFile.resolveSibling("student.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Portal.asmx", this::soap);
        server.createContext("/api/", this::rest);
        server.createContext("/StudentProfile/", this::photo);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer(Path.of("stubs/portal-data.json"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement portal listening on " + portal.base() + "/Portal.asmx, /api/ and /StudentProfile/");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's settings (system properties) at this server. */
    public void useFromApp() {
        System.setProperty("portal.url", base() + "/Portal.asmx");
        System.setProperty("portal.api", base() + "/api/");
        System.setProperty("portal.photos", base() + "/StudentProfile/");
    }

    public void stop() {
        server.stop(0);
    }

    public String otp(String mobile) {
        return otps.get(mobile);
    }

    private void soap(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element method = firstChild(firstChild(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement()));
            Map<String, String> params = new LinkedHashMap<>();
            for (Element p = firstChild(method); p != null; p = next(p)) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String name = method.getLocalName();
            body = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + escape(call(name, params))
                    + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        send(exchange, status, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The JSON text that web method answers for these parameters. */
    String call(String method, Map<String, String> p) {
        String mobile = p.get("Mobile");
        JsonArray rows = new JsonArray();
        switch (method) {
            case "GenerateOTP": {
                String role = role(mobile);
                if (role == null) {
                    return quote("Mobile No " + mobile + " Is Not Registered");
                }
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(mobile, otp);
                System.out.println("OTP for " + mobile + ": " + otp);
                return quote("OTP Send Successfully-" + role);
            }
            case "Verification":
                return quote(otps.containsKey(mobile) && otps.get(mobile).equals(p.get("OTP")) ? "Success" : "Invalid OTP");
            case "GetStudents":
                for (JsonObject s : students()) {
                    if ("Parent".equals(p.get("Role")) ? children(mobile).contains(s.get("ID")) : mobile.equals(str(s, "Mobile"))) {
                        rows.add(pick(s, "Name", "ID", "Std", "Div", "Batch", "GR_No"));
                    }
                }
                return rows.toString();
            case "GetData":
                for (JsonObject s : students()) {
                    if (str(s, "ID").equals(p.get("ID"))) {
                        rows.add(pick(s, "B_Code", "B_Name", "Type", "Medium", "GR_No", "Roll_No", "Batch", "Std", "Div"));
                    }
                }
                return rows.toString();
            case "GetPhotoslis":
                for (JsonObject s : students()) {
                    if (str(s, "GR_No").equals(p.get("ID"))) {
                        rows.add(pick(s, "Fees_Id", "Photo"));
                    }
                }
                return rows.toString();
            case "InsertParentDecision":
                return quote(decide(p));
            case "Suggestion":
                suggestions.add(p);
                return quote("Success");
            default:
                JsonArray list = data.getAsJsonObject("lists").getAsJsonArray(method);
                if (list == null) {
                    throw new IllegalArgumentException("Unknown web method " + method);
                }
                for (JsonElement e : list) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    if (matches(row.remove("match").getAsJsonObject(), p)) {
                        rows.add(row);
                    }
                }
                return rows.toString();
        }
    }

    /** A row belongs to a request when every key it carries that the request also sends has its value. */
    private static boolean matches(JsonObject match, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> key : match.entrySet()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey().equalsIgnoreCase(key.getKey()) && !param.getValue().equals(key.getValue().getAsString())) {
                    return false;
                }
            }
        }
        return true;
    }

    private String decide(Map<String, String> p) {
        for (JsonElement e : data.getAsJsonObject("lists").getAsJsonArray("ParentPermission")) {
            JsonObject notice = e.getAsJsonObject();
            if (!str(notice, "Sr_No").equals(p.get("Notice_Id"))) {
                continue;
            }
            if (LocalDate.parse(str(notice, "Expiry"), DateTimeFormatter.ofPattern("dd/MM/yyyy")).isBefore(LocalDate.now())) {
                return "Expired";
            }
            String decision = p.get("Decision");
            if (decision.equals(decisions.put(p.get("Stud_Id") + "/" + p.get("Notice_Id"), decision))) {
                return "You Have Already " + ("Approve".equals(decision) ? "Approved" : "Rejected") + " This Circular";
            }
            return "Success";
        }
        return "Unsucessful";
    }

    private void rest(HttpExchange exchange) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        JsonArray exams = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("File_Name", "");
        for (JsonElement e : data.getAsJsonArray("reportcards")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "Fees_Id").equals(q.get("Fees_Id")) && str(r, "Year").equals(q.get("Year"))) {
                exams.add(pick(r, "Examination_ID", "Examination", "IsPublished"));
                if (str(r, "Examination_ID").equals(q.get("Examination_ID")) && "1".equals(str(r, "IsPublished"))) {
                    file.add("File_Name", r.get("File_Name"));
                }
            }
        }
        String reply = path.endsWith("/CheckIsResultPublished") ? exams.toString() : path.endsWith("/GetReportCard") ? file.toString() : null;
        send(exchange, reply == null ? 404 : 200, "application/json", reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8));
    }

    private void photo(HttpExchange exchange) throws IOException {
        String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
        boolean known = students().stream().anyMatch(s -> str(s, "Photo").equals(name));
        send(exchange, known ? 200 : 404, "image/png", known ? photo : new byte[0]);
    }

    private String role(String mobile) {
        for (JsonElement parent : data.getAsJsonArray("parents")) {
            if (str(parent.getAsJsonObject(), "Mobile").equals(mobile)) {
                return "Parent";
            }
        }
        return students().stream().anyMatch(s -> str(s, "Mobile").equals(mobile)) ? "Student" : null;
    }

    private List<JsonElement> children(String mobile) {
        for (JsonElement parent : data.getAsJsonArray("parents")) {
            if (str(parent.getAsJsonObject(), "Mobile").equals(mobile)) {
                return parent.getAsJsonObject().getAsJsonArray("Students").asList();
            }
        }
        return List.of();
    }

    private List<JsonObject> students() {
        return data.getAsJsonArray("students").asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String quote(String text) {
        return new JsonPrimitive(text).toString();
    }

    private static Element firstChild(Node node) {
        Node n = node.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element next(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
