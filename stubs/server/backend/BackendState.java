// Stand-in for the app's backend server (the real one is not available here): in-memory state and the actions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, tokens, companies, invitations and each company's data, kept in memory. Field names follow the app's
 * Kotlin/Java classes (Gson default naming). Payload = "params" when it is a non-empty object, else "data[0]".
 */
public final class BackendState {
    /** The result part of a reply envelope. */
    public static final class Reply {
        final int code; final String message; final JsonElement data; JsonObject reject, sync;
        Reply(int code, String message, JsonElement data) { this.code = code; this.message = message; this.data = data; }
        static Reply ok(JsonElement data) { return new Reply(200, "OK", data); }
        static Reply error(int code, String message) { return new Reply(code, message, null); }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private interface Action { Reply run(Session s, JsonObject p, JsonObject req); }

    static final int OWNER = 1, MEMBER = 2, FREE = 1, PRO = 2;
    static final double PRO_PRICE = 299.0;

    static final class User { int id, lastCompany; String login, password, name, appVersion, pushToken; }
    static final class Member { User user; int type; boolean enabled = true; }
    static final class Company {
        int id, tariffId = FREE; String name, tariffValidUntil; User owner; boolean banChange, banOpen;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Map<Integer, JsonObject> rentObjects = new LinkedHashMap<>(), bookings = new LinkedHashMap<>(),
                sources = new LinkedHashMap<>(), formulas = new LinkedHashMap<>();
        final Map<Integer, Long> deletedRentObjects = new HashMap<>();
        int sourceUpdates; long sourcesUpdatedAt; // sync_info of the booking-source list
        final List<JsonObject> counters = new ArrayList<>(), messages = new ArrayList<>(), purchases = new ArrayList<>();
        final Set<String> closedMessages = new HashSet<>();
        final Map<String, String> photos = new HashMap<>();
        final Map<YearMonth, Integer> newBookings = new HashMap<>(); // bookings made per month (the free tariff's limit)
    }
    record Session(User user, Company company) {}
    record Invitation(int id, Company company, String email, boolean[] used) {}
    record Order(int id, Company company, int tariffId) {}

    private static final Set<String> TOKEN_FREE =
            Set.of("auth_90", "registration", "reg_user_join_company", "remind_pass_90", "get_invitations");
    private static final String[][] BOOKING_FIELDS = { // target field, then the request names it may come under
            {"idRoom", "id_room"}, {"idAgent", "id_agent"}, {"dateBegin", "date_period_with"}, {"dateEnd", "date_period_to"},
            {"status"}, {"dateDaysStart", "date_start"}, {"dateDaysEnd", "date_end"}, {"message"},
            {"clientFullName", "tenant_fullname"}, {"clientContacts", "tenant_contacts"}, {"payment"}, {"prepayment"},
            {"timeCheckIn", "time_check_in"}, {"timeCheckOut", "time_check_out"}, {"guestsCount", "guests_count"},
            {"idRensaLia", "id_booking_source"}, {"color"}, {"nutrition"}};
    private static final String[][] RENT_OBJECT_FIELDS = {
            {"title"}, {"address"}, {"cost"}, {"type", "type_housing"}, {"numRooms", "num_rooms"}, {"floor"}};

    boolean verbose;
    /** The free tariff's limit: new bookings a month; past it the server asks the company to pay. */
    public int freeBookingsPerMonth = 10;
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Invitation> invitations = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1, companySeq = 1000;

    /** The password of a login (the stand-in "mails" generated passwords to stdout only when verbose). */
    public synchronized String passwordOf(String login) {
        User u = users.get(login.toLowerCase());
        return u == null ? null : u.password;
    }

    /** The push (FCM) token the login's device sent last with login, registration or token check-in; null if none. */
    public synchronized String pushTokenOf(String login) {
        User u = users.get(login.toLowerCase());
        return u == null ? null : u.pushToken;
    }

    /** The service posts a message to a user's current company (get_app_message lists it); returns its id. */
    public synchronized int postAppMessage(String login, String text, String link) {
        int id = seq++;
        companies.get(users.get(login.toLowerCase()).lastCompany).messages.add(obj("id", id, "message", text, "callAction", 0, "link", link));
        return id;
    }

    synchronized Reply handle(String action, JsonObject req, String token) {
        if (action.startsWith("auth")) action = "auth_90"; // the current layer's login name is unknown (server.md §2.9)
        Action a = actions.get(action);
        Reply r;
        if (a == null) r = Reply.error(400, "UNKNOWN_ACTION " + action);
        else {
            Session s = token == null ? null : sessions.get(token);
            if (s == null && !TOKEN_FREE.contains(action)) r = Reply.error(400, "INVALID_TOKEN");
            else r = run(a, s, payload(req), req);
        }
        if (verbose) System.out.println(action + " -> " + r.code + " " + r.message);
        return r;
    }

    synchronized Reply photoUpload(String action, JsonObject h, String base64, String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return Reply.error(400, "INVALID_TOKEN");
        return run((ss, p, req) -> {
            Company c = ss.company;
            if (action.equals("set_booking_photo_doc"))
                c.photos.put(bookingPhotoKey(booking(c, integer(h, 0, "id_booking")), need(h, "filename")), base64);
            else if (action.equals("set_rent_object_photo"))
                c.photos.put("r:" + rentObject(c, integer(h, 0, "id_rent_object")).get("id") + ":" + need(h, "id_photo"), base64);
            else throw new Fail(400, "UNKNOWN_ACTION " + action);
            return Reply.ok(null);
        }, s, h, h);
    }

    private Reply run(Action a, Session s, JsonObject p, JsonObject req) {
        try {
            return a.run(s, p, req);
        } catch (Fail f) {
            return Reply.error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            return Reply.error(422, "BAD_REQUEST: " + e);
        }
    }

    BackendState() {
        // ---- accounts and companies
        actions.put("registration", (s, p, req) -> {
            String login = email(need(p, "login"));
            if (users.containsKey(login)) throw new Fail(409, "A user with this e-mail already exists");
            User u = newUser(login, str(p, "nameUser") == null ? login : str(p, "nameUser"));
            Company c = new Company();
            c.id = ++companySeq; c.name = need(p, "nameCompany"); c.owner = u;
            companies.put(c.id, c);
            addMember(c, u, OWNER);
            JsonArray objects = p.has("regObjects") && p.get("regObjects").isJsonArray() ? p.getAsJsonArray("regObjects") : new JsonArray();
            for (JsonElement e : objects) {
                JsonObject o = e.getAsJsonObject();
                int n = Math.max(1, integer(o, 1, "amount", "count"));
                for (int i = 1; i <= n; i++) {
                    JsonObject ro = new JsonObject();
                    ro.addProperty("title", n == 1 ? need(o, "name") : need(o, "name") + " " + i);
                    addRentObject(c, ro);
                }
            }
            mail(login, "Welcome! Your password: " + u.password);
            return login(u, c, req);
        });
        actions.put("auth_90", (s, p, req) -> {
            User u = users.get(need(p, "login").trim().toLowerCase());
            if (u == null || !u.password.equals(str(p, "password"))) throw new Fail(401, "Wrong login or password");
            Company c = companies.get(u.lastCompany);
            if (c == null || !c.members.get(u.id).enabled)
                c = companies.values().stream().filter(x -> x.members.containsKey(u.id) && x.members.get(u.id).enabled)
                        .findFirst().orElseThrow(() -> new Fail(403, "Your access to the company is disabled"));
            return login(u, c, req);
        });
        actions.put("check_in_by_token", (s, p, req) -> {
            fingerprint(s.user, req);
            return Reply.ok(authResult(token(s), s.user, s.company));
        });
        actions.put("remind_pass_90", (s, p, req) -> {
            User u = users.get(need(p, "login").trim().toLowerCase());
            if (u == null) throw new Fail(404, "No user with this e-mail");
            mail(u.login, "Your password: " + u.password);
            return Reply.ok(null);
        });
        actions.put("send_invite_to_user", (s, p, req) -> {
            owner(s);
            String email = email(need(p, "to_email"));
            User u = users.get(email);
            if (u != null && s.company.members.containsKey(u.id)) throw new Fail(409, "This user is already in the company");
            Invitation inv = invitations.values().stream().filter(i -> i.company == s.company && i.email.equals(email) && !i.used[0])
                    .findFirst().orElse(null);
            if (inv == null) invitations.put(seq, inv = new Invitation(seq++, s.company, email, new boolean[1]));
            mail(email, "You are invited to \"" + s.company.name + "\" (invitation " + inv.id + ")");
            return Reply.ok(null);
        });
        actions.put("get_invitations", (s, p, req) -> {
            String email = need(p, "user_email").trim().toLowerCase();
            JsonArray list = new JsonArray();
            invitations.values().stream().filter(i -> i.email.equals(email) && !i.used[0])
                    .forEach(i -> list.add(obj("id", i.id, "nameCompany", i.company.name)));
            return Reply.ok(list);
        });
        actions.put("reg_user_join_company", (s, p, req) -> {
            Invitation inv = invitations.get(integer(p, 0, "idInvitation"));
            String login = need(p, "login").trim().toLowerCase();
            if (inv == null || inv.used[0] || !inv.email.equals(login)) throw new Fail(404, "Invitation not found");
            User u = users.get(login);
            if (u == null) {
                u = newUser(login, str(p, "nameUser") == null ? login : str(p, "nameUser"));
                mail(login, "Welcome! Your password: " + u.password);
            }
            addMember(inv.company, u, MEMBER);
            inv.used[0] = true;
            return login(u, inv.company, req);
        });
        actions.put("choose_booking_plan", (s, p, req) -> {
            Company c = companies.get(integer(p, 0, "id_booking_plan"));
            if (c == null || !c.members.containsKey(s.user.id) || !c.members.get(s.user.id).enabled)
                throw new Fail(404, "Company not found");
            return login(s.user, c, req);
        });
        actions.put("get_bind_users", (s, p, req) -> {
            JsonArray list = new JsonArray();
            companies.values().stream().filter(c -> c.members.containsKey(s.user.id)).forEach(c ->
                    list.add(obj("id", c.id, "nameCompany", c.name, "owner", c.owner.name, "invitedEmail", s.user.login)));
            return Reply.ok(list);
        });
        actions.put("get_company_users", (s, p, req) -> {
            JsonArray list = new JsonArray();
            for (Member m : s.company.members.values())
                list.add(obj("id", m.user.id, "login", m.user.login, "name", m.user.name, "isOwner", m.type == OWNER ? 1 : 0,
                        "status", m.enabled ? 1 : 0, "appVersion", m.user.appVersion));
            return Reply.ok(list);
        });
        actions.put("get_list_users", (s, p, req) -> Reply.ok(userList(s.company)));
        actions.put("set_user_enabled", (s, p, req) -> {
            owner(s);
            Member m = s.company.members.get(integer(p, 0, "id"));
            if (m == null) throw new Fail(404, "User not found");
            if (m.type == OWNER) throw new Fail(422, "The owner cannot be disabled");
            m.enabled = bool(p, "enabled");
            if (!m.enabled) sessions.values().removeIf(x -> x.user == m.user && x.company == s.company);
            return Reply.ok(null);
        });
        actions.put("get_profile", (s, p, req) -> Reply.ok(profile(s)));
        actions.put("set_profile_name", (s, p, req) -> {
            s.user.name = need(p, "name");
            return Reply.ok(null);
        });
        // ---- app messages and tariffs
        actions.put("get_app_message", (s, p, req) -> {
            JsonArray list = new JsonArray();
            s.company.messages.stream().filter(m -> !s.company.closedMessages.contains(s.user.id + ":" + m.get("id")))
                    .forEach(list::add);
            return Reply.ok(list);
        });
        actions.put("user_action_by_app_message", (s, p, req) -> {
            int id = integer(p, 0, "id");
            if (s.company.messages.stream().noneMatch(m -> m.get("id").getAsInt() == id)) throw new Fail(404, "Message not found");
            if (integer(p, 0, "user_action") == 3) s.company.closedMessages.add(s.user.id + ":" + id);
            return Reply.ok(null);
        });
        actions.put("get_my_tariffs_new", (s, p, req) -> {
            boolean near = false;
            JsonObject fp = req.has("device_finger_print") && req.get("device_finger_print").isJsonObject()
                    ? req.getAsJsonObject("device_finger_print") : new JsonObject();
            for (String k : new String[]{"countryBySIM", "countryByNetwork", "countryByLocale"})
                near |= "ru".equalsIgnoreCase(str(fp, k));
            JsonArray tariffs = new JsonArray();
            for (int id : new int[]{FREE, PRO}) {
                JsonObject t = tariff(id);
                t.addProperty("selected", tariffOf(s.company) == id ? 1 : 0);
                tariffs.add(t);
            }
            JsonObject r = obj("isRussianPay", near, "isNearRussianUser", near);
            r.add("tariffs", tariffs);
            return Reply.ok(r);
        });
        actions.put("set_tariff", (s, p, req) -> {
            int id = integer(p, 0, "id_tariff");
            if (id != FREE && id != PRO) throw new Fail(404, "Unknown tariff");
            Order o = new Order(seq++, s.company, id);
            orders.put(o.id, o);
            if (id == FREE) { s.company.tariffId = FREE; s.company.tariffValidUntil = null; }
            JsonObject t = tariff(id);
            JsonObject r = obj("id", id, "idSku", t.get("idSku").getAsString(),
                    "paymentWay", id == FREE ? null : bool(p, "is_russian_pay") ? "tinkoff" : "google");
            r.add("paymentInfo", obj("idUserExt", s.user.id, "idOrder", o.id, "title", t.get("name").getAsString(),
                    "desc", t.get("description").getAsString(), "sum", id == PRO ? PRO_PRICE : 0.0, "months", id == PRO ? 1 : 0,
                    "receiptToEmail", s.user.login));
            return Reply.ok(r);
        });
        actions.put("purchase", (s, p, req) -> {
            String sku = need(p, "productId");
            int id = sku.equals(tariff(PRO).get("idSku").getAsString()) ? PRO : sku.equals(tariff(FREE).get("idSku").getAsString()) ? FREE : 0;
            if (id == 0) throw new Fail(404, "Unknown product " + sku);
            return purchase(s.company, id, p);
        });
        actions.put("purchase_by_tinkoff", (s, p, req) -> {
            Order o = orders.get(integer(p, 0, "idOrder"));
            if (o == null || o.company != s.company) throw new Fail(404, "Order not found");
            return purchase(s.company, o.tariffId, p);
        });
        // ---- rent objects
        Action listRentObjects = (s, p, req) -> Reply.ok(activeRentObjects(s.company));
        // The synced list also names the deleted objects, marked by "del", so the app's cache can drop them.
        actions.put("get_rent_objects", (s, p, req) -> {
            JsonArray list = activeRentObjects(s.company);
            s.company.deletedRentObjects.forEach((id, at) -> {
                JsonObject ro = s.company.rentObjects.get(id).deepCopy();
                ro.addProperty("del", java.time.Instant.ofEpochMilli(at).toString());
                list.add(ro);
            });
            return Reply.ok(list);
        });
        actions.put("get_list_rooms", listRentObjects);
        actions.put("get_rent_object_by_id", (s, p, req) -> Reply.ok(one(rentObject(s.company, integer(p, 0, "id")))));
        Action addRentObject = (s, p, req) -> { addRentObject(s.company, p); return Reply.ok(null); };
        actions.put("add_rent_object", addRentObject);
        actions.put("add_room", addRentObject);
        Action updRentObject = (s, p, req) -> {
            JsonObject ro = rentObject(s.company, integer(p, 0, "id"));
            copy(p, ro, RENT_OBJECT_FIELDS);
            need(ro, "title");
            return Reply.ok(null);
        };
        actions.put("upd_rent_object", updRentObject);
        actions.put("upd_room", updRentObject);
        actions.put("rent_object_sorting", (s, p, req) -> {
            JsonElement list = req.get("data");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) list = p.get("sortingInfo");
            // ObjectSortIndex(id, position): its field names are not in the tree, so take "id" or the first number,
            // and the position from the next number.
            for (JsonElement e : list.getAsJsonArray()) {
                List<Integer> nums = new ArrayList<>();
                JsonObject o = e.getAsJsonObject();
                if (o.has("id")) nums.add(o.get("id").getAsInt());
                o.entrySet().stream().filter(x -> !x.getKey().equals("id") && x.getValue().isJsonPrimitive()
                        && x.getValue().getAsJsonPrimitive().isNumber()).forEach(x -> nums.add(x.getValue().getAsInt()));
                JsonObject ro = s.company.rentObjects.get(nums.get(0));
                if (ro != null) ro.addProperty("sortIdx", nums.get(1));
            }
            return Reply.ok(null);
        });
        actions.put("del_room", (s, p, req) -> {
            for (String id : need(p, "id_list").split(","))
                if (!id.isBlank() && s.company.rentObjects.containsKey(Integer.parseInt(id.trim())))
                    s.company.deletedRentObjects.put(Integer.parseInt(id.trim()), System.currentTimeMillis());
            return Reply.ok(null);
        });
        // ---- bookings
        actions.put("add_booking", (s, p, req) -> addBooking(s, p, false));
        actions.put("add_booking_full", (s, p, req) -> {
            int id = integer(p, 0, "id");
            if (!(id > 0 && s.company.bookings.containsKey(id))) return addBooking(s, p, true);
            return Reply.ok(obj("idBooking", saveBooking(s, p, s.company.bookings.get(id))));
        });
        actions.put("upd_booking_agent", (s, p, req) -> { saveBooking(s, p, booking(s.company, integer(p, 0, "id"))); return Reply.ok(null); });
        actions.put("get_list_full_booking", (s, p, req) -> Reply.ok(bookings(s.company, Integer.MIN_VALUE, Integer.MAX_VALUE, 0)));
        actions.put("get_calendar_booking_days_new", (s, p, req) ->
                Reply.ok(bookings(s.company, integer(p, 0, "start_day"), integer(p, 0, "end_day"), 0, req.has("sync_info"))));
        actions.put("get_calendar_booking_days_by_rent_object", (s, p, req) ->
                Reply.ok(bookings(s.company, integer(p, 0, "start_day"), integer(p, 0, "end_day"), integer(p, 0, "rent_object"), req.has("sync_info"))));
        actions.put("get_calendar_booking_days", (s, p, req) -> {
            JsonObject r = new JsonObject();
            r.add("params", obj("start_day", integer(p, 0, "start_day"), "end_day", integer(p, 0, "end_day")));
            r.add("result", bookings(s.company, integer(p, 0, "start_day"), integer(p, 0, "end_day"), 0));
            return Reply.ok(r);
        });
        actions.put("get_booking_by_id", (s, p, req) -> {
            JsonObject b = booking(s.company, integer(p, 0, "id"));
            if (s.company.banOpen && !othersAllowed(s, b)) throw new Fail(403, "Opening other users' bookings is forbidden in this company");
            return Reply.ok(one(b));
        });
        actions.put("get_booking_short_report", (s, p, req) -> {
            int count = 0, payment = 0, prepayment = 0;
            for (JsonElement e : bookings(s.company, integer(p, 0, "start_day", "dateFrom"), integer(p, 0, "end_day", "dateTo"), 0)) {
                count++;
                payment += e.getAsJsonObject().get("payment").getAsInt();
                prepayment += e.getAsJsonObject().get("prepayment").getAsInt();
            }
            return Reply.ok(obj("count", count, "payment", payment, "prepayment", prepayment));
        });
        actions.put("get_data_lists", (s, p, req) -> {
            JsonObject r = new JsonObject();
            r.add("user", userList(s.company));
            r.add("room", activeRentObjects(s.company));
            return Reply.ok(r);
        });
        // ---- booking sources and formulas (lists of {id,name} / {id,name,description,expression})
        actions.put("get_list_booking_source", (s, p, req) -> { Reply r = Reply.ok(values(s.company.sources));
            r.sync = obj("count_update", s.company.sourceUpdates, "date_update", s.company.sourcesUpdatedAt, "table", "list_booking_source");
            return r; });
        actions.put("add_booking_source", (s, p, req) -> Reply.ok(one(sourceChanged(s.company, named(s.company.sources, p, null, new String[0][])))));
        actions.put("upd_booking_source", (s, p, req) -> Reply.ok(one(sourceChanged(s.company, named(s.company.sources, p, find(s.company.sources, p, "Booking source"), new String[0][])))));
        String[][] formulaFields = {{"description"}, {"expression"}};
        actions.put("get_list_formulas", (s, p, req) -> Reply.ok(values(s.company.formulas)));
        actions.put("get_formula_by_id", (s, p, req) -> Reply.ok(find(s.company.formulas, p, "Formula")));
        actions.put("add_formula", (s, p, req) -> { named(s.company.formulas, p, null, formulaFields); return Reply.ok(null); });
        actions.put("upd_formula", (s, p, req) -> { named(s.company.formulas, p, find(s.company.formulas, p, "Formula"), formulaFields); return Reply.ok(null); });
        // ---- meter readings: counters/values are comma strings, counter id = 1-based type index
        actions.put("get_list_object_counters", (s, p, req) -> {
            JsonArray list = new JsonArray();
            s.company.counters.forEach(list::add);
            return Reply.ok(list);
        });
        actions.put("send_object_counters", (s, p, req) -> {
            int object = rentObject(s.company, integer(p, 0, "id_object")).get("id").getAsInt();
            long date = p.get("date_recorded").getAsLong();
            StringBuilder ids = new StringBuilder(), vals = new StringBuilder();
            for (JsonElement e : p.getAsJsonArray("counters")) {
                ids.append(ids.length() > 0 ? "," : "").append(e.getAsJsonObject().get("id").getAsInt());
                vals.append(vals.length() > 0 ? "," : "").append(e.getAsJsonObject().get("value").getAsInt());
            }
            if (ids.length() == 0) throw new Fail(422, "No meter readings");
            s.company.counters.removeIf(c -> c.get("id_object").getAsInt() == object && c.get("date_recorded").getAsLong() == date);
            s.company.counters.add(obj("id_object", object, "counters", ids.toString(), "values", vals.toString(), "date_recorded", date));
            return Reply.ok(null);
        });
        // ---- company settings
        actions.put("is_ban_change_others_bookings", (s, p, req) -> Reply.ok(settings(s.company)));
        actions.put("is_ban_open_others_bookings", (s, p, req) -> Reply.ok(settings(s.company)));
        actions.put("set_ban_change_others_bookings", (s, p, req) -> {
            owner(s);
            s.company.banChange = bool(p, "isBanChangeOthersBookings");
            return Reply.ok(settings(s.company));
        });
        actions.put("set_ban_open_others_bookings", (s, p, req) -> {
            owner(s);
            s.company.banOpen = bool(p, "isBanOpenOthersBookings");
            return Reply.ok(settings(s.company));
        });
        // ---- photos (uploads come as X-U-Packet, see photoUpload); downloads are Base64 strings
        actions.put("get_booking_photo_doc", (s, p, req) ->
                photo(s.company, bookingPhotoKey(booking(s.company, integer(p, 0, "id")), "photo_doc_" + integer(p, 0, "id_photo_doc"))));
        actions.put("get_rent_object_photo", (s, p, req) ->
                photo(s.company, "r:" + rentObject(s.company, integer(p, 0, "id")).get("id") + ":" + integer(p, 0, "id_photo_doc")));
    }

    // ---- helpers: accounts
    private User newUser(String login, String name) {
        User u = new User();
        u.id = seq++; u.login = login; u.name = name;
        u.password = String.format("%06d", random.nextInt(1_000_000));
        users.put(login, u);
        return u;
    }

    private void addMember(Company c, User u, int type) {
        Member m = c.members.computeIfAbsent(u.id, k -> new Member());
        m.user = u; m.type = m.type == OWNER ? OWNER : type; m.enabled = true;
    }

    private Reply login(User u, Company c, JsonObject req) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        sessions.put(token.toString(), new Session(u, c));
        u.lastCompany = c.id;
        fingerprint(u, req);
        return Reply.ok(authResult(token.toString(), u, c));
    }

    private String token(Session s) {
        return sessions.entrySet().stream().filter(e -> e.getValue() == s).findFirst().orElseThrow().getKey();
    }

    private static JsonObject authResult(String token, User u, Company c) {
        return obj("token", token, "userType", c.members.get(u.id).type, "numCompany", String.valueOf(c.id));
    }

    private static void fingerprint(User u, JsonObject req) {
        if (req.has("device_finger_print") && req.get("device_finger_print").isJsonObject())
            u.appVersion = str(req.getAsJsonObject("device_finger_print"), "appVersion");
        String push = str(payload(req), "firebase_token");
        if (push != null) u.pushToken = push;
    }

    private static void owner(Session s) {
        if (s.company.members.get(s.user.id).type != OWNER) throw new Fail(403, "Only the company owner may do this");
    }

    private static boolean othersAllowed(Session s, JsonObject booking) {
        return s.company.members.get(s.user.id).type == OWNER || booking.get("idAgent").getAsInt() == s.user.id;
    }

    private void mail(String to, String text) {
        if (verbose) System.out.println("[mail to " + to + "] " + text);
    }

    private static String email(String s) {
        s = s.trim().toLowerCase();
        if (!s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "Invalid e-mail: " + s);
        return s;
    }

    private static JsonArray userList(Company c) {
        JsonArray list = new JsonArray();
        for (Member m : c.members.values())
            list.add(obj("id", m.user.id, "login", m.user.login, "name", m.user.name, "contacts", "", "enabled", m.enabled ? 1 : 0, "type", m.type));
        return list;
    }

    private JsonObject profile(Session s) {
        return obj("userLogin", s.user.login, "userName", s.user.name, "companyNum", String.valueOf(s.company.id),
                "companyName", s.company.name, "tariffName", tariff(tariffOf(s.company)).get("name").getAsString(),
                "tariffValidUntil", s.company.tariffValidUntil);
    }

    // ---- helpers: tariffs
    private static JsonObject tariff(int id) {
        return id == PRO ? obj("id", PRO, "idSku", "pro_month", "name", "PRO", "description", "Unlimited rent objects and users, 1 month")
                : obj("id", FREE, "idSku", "free", "name", "FREE", "description", "Free tariff");
    }

    private static int tariffOf(Company c) {
        if (c.tariffId != FREE && (c.tariffValidUntil == null || LocalDate.parse(c.tariffValidUntil).isBefore(LocalDate.now())))
            c.tariffId = FREE; // a paid tariff runs out
        if (c.tariffId == FREE) c.tariffValidUntil = YearMonth.now().atEndOfMonth().toString(); // the free tariff runs month by month
        return c.tariffId;
    }

    private static Reply purchase(Company c, int tariffId, JsonObject p) {
        LocalDate from = tariffOf(c) == tariffId && c.tariffValidUntil != null ? LocalDate.parse(c.tariffValidUntil) : LocalDate.now();
        c.tariffId = tariffId;
        c.tariffValidUntil = tariffId == FREE ? null : from.plusMonths(1).toString();
        c.purchases.add(p);
        return Reply.ok(new JsonObject());
    }

    // ---- helpers: rent objects, bookings, lists
    private void addRentObject(Company c, JsonObject p) {
        JsonObject ro = obj("id", seq++, "title", "", "address", "", "cost", 0, "type", 0, "numRooms", 1, "floor", 0,
                "sortIdx", c.rentObjects.values().stream().mapToInt(x -> x.get("sortIdx").getAsInt()).max().orElse(0) + 1);
        copy(p, ro, RENT_OBJECT_FIELDS);
        need(ro, "title");
        c.rentObjects.put(ro.get("id").getAsInt(), ro);
    }

    private static JsonObject rentObject(Company c, int id) {
        JsonObject ro = c.rentObjects.get(id);
        if (ro == null) throw new Fail(404, "Rent object not found");
        return ro;
    }

    private static JsonArray activeRentObjects(Company c) {
        JsonArray list = new JsonArray();
        c.rentObjects.values().stream().filter(ro -> !c.deletedRentObjects.containsKey(ro.get("id").getAsInt()))
                .sorted(Comparator.comparingInt(ro -> ro.get("sortIdx").getAsInt())).forEach(list::add);
        return list;
    }

    private JsonObject newBooking(Session s) {
        return obj("id", 0, "idRoom", 0, "idAgent", s.user.id, "dateBegin", 0, "dateEnd", 0, "status", 1, "dateDaysStart", 0,
                "dateDaysEnd", 0, "message", "", "clientFullName", "", "clientContacts", "", "payment", 0, "prepayment", 0,
                "timeCheckIn", 28, "timeCheckOut", 24, "guestsCount", 1, "idRensaLia", 0, "nutrition", 0);
    }

    /** A new booking; on the free tariff, past its bookings this month, a refusal that asks the company to pay. */
    private Reply addBooking(Session s, JsonObject p, boolean full) {
        YearMonth month = YearMonth.now();
        if (tariffOf(s.company) == FREE && s.company.newBookings.getOrDefault(month, 0) >= freeBookingsPerMonth) {
            Reply r = Reply.error(402, "PAYMENT_REQUIRED");
            r.reject = obj("action", "payment", "message", "The FREE tariff allows " + freeBookingsPerMonth
                    + " new bookings a month. Choose a tariff to add more.");
            return r;
        }
        int id = saveBooking(s, p, newBooking(s));
        s.company.newBookings.merge(month, 1, Integer::sum);
        return Reply.ok(full ? obj("idBooking", id) : null);
    }

    /** Validates and stores a booking (new when its id is 0); returns its id. status >= 3 = deleted. */
    private int saveBooking(Session s, JsonObject p, JsonObject b) {
        boolean isNew = b.get("id").getAsInt() == 0;
        if (!isNew && s.company.banChange && !othersAllowed(s, b))
            throw new Fail(403, "Changing other users' bookings is forbidden in this company");
        JsonObject n = b.deepCopy();
        copy(p, n, BOOKING_FIELDS);
        if (n.get("idAgent").getAsInt() <= 0) n.addProperty("idAgent", s.user.id);
        int room = n.get("idRoom").getAsInt();
        rentObject(s.company, room);
        if (isNew && s.company.deletedRentObjects.containsKey(room)) throw new Fail(404, "Rent object is deleted");
        if (n.get("dateDaysEnd").getAsLong() < n.get("dateDaysStart").getAsLong()) throw new Fail(422, "The booking ends before it starts");
        if (isNew) n.addProperty("id", seq++);
        s.company.bookings.put(n.get("id").getAsInt(), n);
        return n.get("id").getAsInt();
    }

    private static JsonObject booking(Company c, int id) {
        JsonObject b = c.bookings.get(id);
        if (b == null) throw new Fail(404, "Booking not found");
        return b;
    }

    /** Bookings not deleted (status < 3), on rooms not deleted, overlapping the days (same test as BookingDaoImpl). */
    private static JsonArray bookings(Company c, long start, long end, int room) {
        return bookings(c, start, end, room, false);
    }

    /** With {@code synced}, the list for the app's synced copy: deleted bookings come too (status 3), so the copy hides them. */
    private static JsonArray bookings(Company c, long start, long end, int room, boolean synced) {
        JsonArray list = new JsonArray();
        c.bookings.values().stream().filter(b -> {
            long ds = b.get("dateDaysStart").getAsLong(), de = b.get("dateDaysEnd").getAsLong();
            int r = b.get("idRoom").getAsInt();
            return (synced || b.get("status").getAsInt() < 3) && !c.deletedRentObjects.containsKey(r) && (room == 0 || r == room)
                    && ((ds >= start && ds <= end) || (de >= start && de <= end) || (ds < start && de > end));
        }).sorted(Comparator.comparingLong((JsonObject b) -> b.get("dateDaysStart").getAsLong()).thenComparingInt(b -> b.get("id").getAsInt()))
                .forEach(list::add);
        return list;
    }

    private static String bookingPhotoKey(JsonObject booking, String filename) { return "b:" + booking.get("id") + ":" + filename; }

    private static Reply photo(Company c, String key) {
        String data = c.photos.get(key);
        return data == null ? Reply.error(404, "Photo not found") : Reply.ok(new JsonPrimitive(data));
    }

    private static JsonObject settings(Company c) {
        return obj("isBanChangeOthersBookings", c.banChange, "isBanOpenOthersBookings", c.banOpen);
    }

    private static JsonObject find(Map<Integer, JsonObject> map, JsonObject p, String what) {
        JsonObject o = map.get(integer(p, 0, "id"));
        if (o == null) throw new Fail(404, what + " not found");
        return o;
    }

    /** Adds (existing == null, new id) or updates a {id,name,...} item. */
    private JsonObject named(Map<Integer, JsonObject> map, JsonObject p, JsonObject existing, String[][] fields) {
        JsonObject o = existing != null ? existing : obj("id", seq++);
        for (String[] f : fields) if (!o.has(f[0])) o.addProperty(f[0], "");
        o.addProperty("name", need(p, "name"));
        copy(p, o, fields);
        map.put(o.get("id").getAsInt(), o);
        return o;
    }

    private static JsonObject sourceChanged(Company c, JsonObject source) {
        c.sourceUpdates++; c.sourcesUpdatedAt = System.currentTimeMillis();
        return source;
    }

    private static JsonArray values(Map<Integer, JsonObject> map) {
        JsonArray list = new JsonArray();
        map.values().forEach(list::add);
        return list;
    }

    // ---- helpers: JSON
    private static JsonObject payload(JsonObject req) {
        JsonElement params = req.get("params"), data = req.get("data");
        if (params != null && params.isJsonObject() && params.getAsJsonObject().size() > 0) return params.getAsJsonObject();
        if (data != null && data.isJsonArray() && data.getAsJsonArray().size() > 0 && data.getAsJsonArray().get(0).isJsonObject())
            return data.getAsJsonArray().get(0).getAsJsonObject();
        return new JsonObject();
    }

    /** Copies each field's first present request name (the field itself, then its other names) into the target. */
    private static void copy(JsonObject from, JsonObject to, String[][] fields) {
        for (String[] f : fields)
            for (String k : f)
                if (from.has(k) && !from.get(k).isJsonNull()) { to.add(f[0], from.get(k).deepCopy()); break; }
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw new Fail(422, "Missing " + key);
        return v;
    }

    private static int integer(JsonObject o, int def, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsInt();
        return def;
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsInt() != 0);
    }
}
