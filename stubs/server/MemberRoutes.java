package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Membership, payment, shop and the partner coach of the server stand-in (StandInServer). The user's {@code member}
 * flag is the membership; only a test's own call sets it ({@link StandInServer#makeMember}). Orders are created and
 * payments started, but no order is ever paid here and no contract ever signed: the payment itself goes to the payment
 * stand-in (unnamed.PayManager), which answers not paid. State that the jobs change is kept on the user JsonObject
 * ({@code memberFrozen}, {@code agreement}: a test's own setting, as for {@code member}) and in this class.
 */
final class MemberRoutes {

    private final StandInServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** Orders by trade id: their buyer, items and amount; the status stays WAIT_PAY. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Family groups by the main account's id: the sub-accounts added and the changes left. */
    private final Map<String, JsonObject> groups = new ConcurrentHashMap<>();
    /** Redemption codes already redeemed. */
    private final Set<String> usedRedemptionCodes = ConcurrentHashMap.newKeySet();

    MemberRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("member");

        server.route("/member/get", request -> memberEntity(request.requireUser()));
        server.route("/member/current-status/get", request -> status(request.requireUser()));
        // The membership detail page: the user's membership (none for a non-member) and the benefits it lists.
        server.route("/member/detail/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject detail = data.getAsJsonObject("detail").deepCopy();
            if (member(user)) {
                JsonObject memberInfo = new JsonObject();
                memberInfo.addProperty("memberType", data.get("memberType").getAsString());
                memberInfo.addProperty("mainAccount", !isSubAccount(user));
                memberInfo.addProperty("expireTime", HomeRoutes.memberExpireTime(user, System.currentTimeMillis()));
                detail.add("memberInfo", memberInfo);
            }
            return detail;
        });

        // Orders and payment (start_pay, the pay dialogs, the JS PayApi).
        server.route("/member/order/create/v2", request -> createOrder(request.requireUser(), request.body));
        server.route("/trade/payment/cashier/get", request -> {
            JsonObject order = order(request.requireUser(), request.str("tradeId"));
            JsonObject method = new JsonObject();
            method.addProperty("id", order.get("id").getAsString());
            method.addProperty("name", order.get("subject").getAsString());
            method.addProperty("code", request.str("cashierCode"));
            method.addProperty("payableAmount", order.get("totalAmount").getAsString());
            method.add("scenes", data.get("payScenes").deepCopy());
            return method;
        });
        server.route("/trade/payment/create/v2", request -> {
            JsonObject order = order(request.requireUser(), request.str("tradeId"));
            JsonObject scene = scene(request.str("scene"), request.str("payChannel"));
            String payNo = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            JsonObject task = new JsonObject();
            task.addProperty("payNo", payNo);
            task.addProperty("tradeId", order.get("id").getAsString());
            task.addProperty("outPayNo", payNo);
            // The order the channel is asked to pay; the payment stand-in answers it as not paid.
            JsonObject body = new JsonObject();
            body.addProperty("appId", "YOUR_WECHAT_APP_ID");
            body.addProperty("prepayId", payNo);
            body.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            body.addProperty("body", scene.get("payChannel").getAsString() + " " + order.get("totalAmount").getAsString());
            task.addProperty("body", body.toString());
            return task;
        });

        // Auto-renew contracts: a product's cashier, signing (never completed here) and the user's contract.
        server.route("/trade/cycle-pay/cashier/get", request -> {
            request.requireUser();
            JsonObject item = item(request.str("agreementId"));
            JsonObject method = new JsonObject();
            method.addProperty("id", request.str("agreementId"));
            method.addProperty("name", item.get("subject").getAsString());
            method.addProperty("code", request.str("cashierCode"));
            method.addProperty("payableAmount", item.get("amount").getAsString());
            method.add("scenes", data.get("payScenes").deepCopy());
            return method;
        });
        server.route("/trade/cycle-pay/agreement/sign", request -> {
            request.requireUser();
            item(request.str("agreementId"));
            scene(request.str("payScene"), null);
            JsonObject signData = new JsonObject();
            signData.addProperty("data", "agreementId=" + request.str("agreementId") + "&payScene=" + request.str("payScene"));
            JsonObject res = new JsonObject();
            res.addProperty("agreementCode", "A" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            res.add("signData", signData);
            return res;
        });
        server.route("/trade/cycle-pay/agreement/detail", request -> {
            request.requireUser();
            JsonObject contract = new JsonObject();
            contract.addProperty("status", "UNSIGNED");
            return contract;
        });
        server.route("/member/agreement/detail", request -> {
            JsonObject user = request.requireUser();
            JsonObject agreement = activeAgreement(user);
            if (agreement == null) {
                return null;
            }
            JsonObject detail = agreement.deepCopy();
            detail.remove("status");
            detail.addProperty("accountId", user.get("accountId").getAsString());
            detail.addProperty("username", user.get("username").getAsString());
            detail.addProperty("phoneNumber", user.get("phoneNumber").getAsString());
            detail.addProperty("memberFrozen", frozen(user));
            return detail;
        });
        server.route("/member/agreement/terminate", request -> {
            JsonObject agreement = activeAgreement(request.requireUser());
            if (agreement == null) {
                throw new StandInServer.Failure("AGREEMENT_NOT_FOUND", "You have no automatic renewal to cancel");
            }
            agreement.addProperty("status", "TERMINATED");
            return null;
        });

        // Unfreezing a frozen membership.
        server.route("/user/member/unfreeze", request -> {
            JsonObject user = request.requireUser();
            if (!frozen(user)) {
                throw new StandInServer.Failure("MEMBER_NOT_FROZEN", "Your membership is not frozen");
            }
            user.addProperty("memberFrozen", false);
            return null;
        });

        // Family accounts of a member's group.
        server.route("/member/group/get", request -> groupInfo(request.requireUser()));
        server.route("/member/group/verification-code/send", request -> {
            mainAccountGroup(request.requireUser());
            String phone = request.str("phoneNumber");
            if (phone == null || phone.isEmpty()) {
                throw new StandInServer.Failure("PHONE_NUMBER_INVALID", "Enter a phone number");
            }
            // Four digits: the family page's code view has four boxes.
            String code = String.format("%04d", random.nextInt(10_000));
            server.smsCodes.put(phone, code);
            StandInServer.log("SMS code for " + phone + " to join a family group: " + code);
            return null;
        });
        server.route("/member/group/sub-account/add/V2", request -> {
            JsonObject user = request.requireUser();
            JsonObject group = mainAccountGroup(user);
            String phone = request.str("phoneNumber");
            String code = server.smsCodes.get(String.valueOf(phone));
            if (code == null || !code.equals(request.str("verificationCode"))) {
                throw new StandInServer.Failure("VERIFICATION_CODE_INVALID", "The verification code is wrong");
            }
            JsonArray subAccounts = group.getAsJsonArray("subAccounts");
            if (subAccounts.size() >= data.get("familySize").getAsInt()) {
                throw new StandInServer.Failure("SUB_ACCOUNT_FULL", "Your family group is full");
            }
            if (phone.equals(user.get("phoneNumber").getAsString()) || subAccount(group, phone) != null) {
                throw new StandInServer.Failure("SUB_ACCOUNT_EXISTS", "This account is already in your family group");
            }
            server.smsCodes.remove(phone);
            JsonObject member = server.userByPhone(phone);
            if (member == null) {
                member = server.addUser(phone, String.valueOf(request.str("countryCode")));
            }
            subAccounts.add(account(member));
            JsonObject res = new JsonObject();
            res.addProperty("resultDesc", "Added to your family group");
            res.addProperty("firstAddSubAccount", subAccounts.size() == 1);
            return res;
        });
        server.route("/member/group/sub-account/remove", request -> {
            JsonObject group = mainAccountGroup(request.requireUser());
            JsonObject subAccount = subAccount(group, request.str("phoneNumber"));
            if (subAccount == null) {
                throw new StandInServer.Failure("SUB_ACCOUNT_NOT_FOUND", "This account is not in your family group");
            }
            if (group.get("availableModifyNumber").getAsInt() <= 0) {
                throw new StandInServer.Failure("MODIFY_TIMES_USED_UP", "No more changes to your family group this year");
            }
            group.getAsJsonArray("subAccounts").remove(subAccount);
            group.addProperty("availableModifyNumber", group.get("availableModifyNumber").getAsInt() - 1);
            return null;
        });
        server.route("/member/group/withdraw", request -> {
            JsonObject user = request.requireUser();
            for (JsonObject group : groups.values()) {
                JsonObject subAccount = subAccount(group, user.get("phoneNumber").getAsString());
                if (subAccount != null) {
                    group.getAsJsonArray("subAccounts").remove(subAccount);
                    return null;
                }
            }
            throw new StandInServer.Failure("NOT_IN_GROUP", "You are not in a family group");
        });

        // Redemption: the mini-program link for a redemption code that the stand-in knows.
        server.route("/onboarding/member/popup/get", request -> {
            request.requireUser();
            return null;
        });
        server.route("/anonymous/wechat/miniapp/jumpurl/generate", request -> {
            String query = String.valueOf(request.str("query"));
            String code = null;
            for (String pair : query.split("&")) {
                if (pair.startsWith("redemptionCode=")) {
                    code = pair.substring("redemptionCode=".length());
                }
            }
            if (code != null && redemption(code) == null) {
                throw new StandInServer.Failure("REDEMPTION_CODE_INVALID", "This redemption code is not valid");
            }
            JsonObject link = new JsonObject();
            link.addProperty("wechatOriginUrl", "weixin://dl/business/?t=" + Math.abs((request.str("path") + query).hashCode()));
            return link;
        });

        // A member's health consultant (MemberAdviser); a non-member has none.
        server.route("/consultant-member/get", request -> member(request.requireUser()) ? data.get("adviser").deepCopy() : null);

        // Redeeming a code on the membership page: only a code the stand-in holds, once; it never makes a member.
        server.route("/member/redemption/consume", request -> {
            request.requireUser();
            String code = request.str("redemptionCode");
            if (code == null || redemption(code) == null) {
                throw new StandInServer.Failure("REDEMPTION_CODE_INVALID", "This redemption code is not valid");
            }
            if (!usedRedemptionCodes.add(code)) {
                throw new StandInServer.Failure("REDEMPTION_CODE_USED", "This redemption code has already been used");
            }
            return null;
        });

        // Shop: the signed-in user's invitation codes.
        server.route("/invite-code/list", request -> {
            request.requireUser();
            return data.get("inviteCodes").deepCopy();
        });

        // Partner coach: whether the coach tab shows its beginner entry.
        server.route("/fitlive/atlas/common/private/button/show", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("showFlag", server.users.containsKey(String.valueOf(request.query.get("accountId")))
                    && data.getAsJsonObject("coach").get("beginner").getAsBoolean());
            JsonObject vo = new JsonObject();
            vo.addProperty("resCode", 1);
            vo.addProperty("resMsg", "success");
            vo.add("result", result);
            return new StandInServer.Raw("application/json", vo.toString().getBytes(StandardCharsets.UTF_8));
        });

        // sweep
        // The shop entry of the mirror's confirm page (ShopMall).
        server.route("/shop/mall/url/get", request -> {
            JsonObject mall = new JsonObject();
            mall.addProperty("mallLink", "https://shop.example/mall");
            mall.addProperty("mallDescription", "Accessories for your mirror");
            return mall;
        });
        // The products on sale (ProductInfo: id, name, cover, coverMap of cover pictures by aspect code), a page at a time.
        String[] products = {"Smart fitness mirror", "Heart rate band", "Yoga mat"};
        server.route("/product/list", request -> {
            int number = (int) Math.max(1, request.number("pageNumber", 1));
            int size = (int) Math.max(1, request.number("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (number - 1) * size; i < Math.min(products.length, number * size); i++) {
                JsonObject product = new JsonObject();
                product.addProperty("id", 801 + i);
                product.addProperty("name", products[i]);
                product.addProperty("cover", "https://cdn.example/shop/product-" + (801 + i) + ".png");
                JsonObject covers = new JsonObject();
                JsonArray tall = new JsonArray();
                tall.add("https://cdn.example/shop/product-" + (801 + i) + "-tall.png");
                covers.add("R_1_2", tall);
                product.add("coverMap", covers);
                list.add(product);
            }
            return list;
        });
    }

    private static boolean member(JsonObject user) {
        return user.get("member").getAsBoolean();
    }

    /** Frozen: a member whose membership a test's own setting froze, until it is unfrozen. */
    private static boolean frozen(JsonObject user) {
        return member(user) && user.has("memberFrozen") && user.get("memberFrozen").getAsBoolean();
    }

    private static String status(JsonObject user) {
        return !member(user) ? "NOT_MEMBER" : frozen(user) ? "FROZEN" : "ACTIVATED";
    }

    private JsonObject memberEntity(JsonObject user) {
        JsonObject entity = new JsonObject();
        entity.addProperty("accountId", Long.parseLong(user.get("accountId").getAsString()));
        entity.add("expireTime", null);
        entity.addProperty("expired", false);
        entity.addProperty("isMainAccount", member(user) && !isSubAccount(user));
        entity.addProperty("isSoonExpire", false);
        entity.addProperty("memberType", member(user) ? data.get("memberType").getAsString() : "NOT_MEMBER");
        entity.addProperty("whiteSubMember", false);
        return entity;
    }

    private JsonObject createOrder(JsonObject user, JsonObject body) {
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) {
            throw new StandInServer.Failure("ITEMS_EMPTY", "Choose what to buy");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : items) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(line.has("itemCode") ? line.get("itemCode").getAsString() : null);
            long quantity = 1;
            if (line.has("quantity") && !line.get("quantity").isJsonNull()) {
                try {
                    quantity = Long.parseLong(line.get("quantity").getAsString());
                } catch (NumberFormatException e) {
                    throw new StandInServer.Failure("QUANTITY_INVALID", "The quantity is not valid");
                }
            }
            if (quantity < 1) {
                throw new StandInServer.Failure("QUANTITY_INVALID", "The quantity is not valid");
            }
            total = total.add(new BigDecimal(item.get("amount").getAsString()).multiply(BigDecimal.valueOf(quantity)));
        }
        String subject = body.has("subject") && !body.get("subject").isJsonNull() ? body.get("subject").getAsString()
                : item(items.get(0).getAsJsonObject().get("itemCode").getAsString()).get("subject").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("id", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("accountId", user.get("accountId").getAsString());
        order.addProperty("subject", subject);
        order.addProperty("totalAmount", total.setScale(2).toPlainString());
        order.add("items", items.deepCopy());
        order.addProperty("status", "WAIT_PAY");
        orders.put(order.get("id").getAsString(), order);
        JsonObject trade = new JsonObject();
        trade.addProperty("id", order.get("id").getAsString());
        trade.addProperty("subject", subject);
        trade.addProperty("totalAmount", order.get("totalAmount").getAsString());
        return trade;
    }

    /** The user's own order with this trade id. */
    private JsonObject order(JsonObject user, String tradeId) {
        JsonObject order = tradeId == null ? null : orders.get(tradeId);
        if (order == null || !order.get("accountId").getAsString().equals(user.get("accountId").getAsString())) {
            throw new StandInServer.Failure("TRADE_NOT_FOUND", "This order does not exist");
        }
        return order;
    }

    private JsonObject item(String itemCode) {
        JsonObject items = data.getAsJsonObject("items");
        if (itemCode == null || !items.has(itemCode)) {
            throw new StandInServer.Failure("ITEM_NOT_FOUND", "This product is not on sale");
        }
        return items.getAsJsonObject(itemCode);
    }

    private JsonObject scene(String sceneCode, String payChannel) {
        for (JsonElement element : data.getAsJsonArray("payScenes")) {
            JsonObject scene = element.getAsJsonObject();
            if (scene.get("sceneCode").getAsString().equals(sceneCode)
                    && (payChannel == null || scene.get("payChannel").getAsString().equals(payChannel))) {
                return scene;
            }
        }
        throw new StandInServer.Failure("PAY_SCENE_INVALID", "This payment method is not available");
    }

    private static JsonObject activeAgreement(JsonObject user) {
        if (!user.has("agreement")) {
            return null;
        }
        JsonObject agreement = user.getAsJsonObject("agreement");
        return agreement.has("status") && "TERMINATED".equals(agreement.get("status").getAsString()) ? null : agreement;
    }

    private JsonObject redemption(String code) {
        for (JsonElement element : data.getAsJsonArray("redemptionCodes")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isSubAccount(JsonObject user) {
        for (JsonObject group : groups.values()) {
            if (subAccount(group, user.get("phoneNumber").getAsString()) != null) {
                return true;
            }
        }
        return false;
    }

    /** The group of a member's main account, made on first use; others are refused. */
    private JsonObject mainAccountGroup(JsonObject user) {
        if (!member(user) || isSubAccount(user)) {
            throw new StandInServer.Failure("NOT_FAMILY_MAIN_ACCOUNT", "Only a member's main account can manage a family group");
        }
        if (frozen(user)) {
            throw new StandInServer.Failure("MEMBER_FROZEN", "Your membership is frozen");
        }
        return groups.computeIfAbsent(user.get("accountId").getAsString(), id -> {
            JsonObject group = new JsonObject();
            group.add("subAccounts", new JsonArray());
            group.addProperty("availableModifyNumber", data.get("familyChanges").getAsInt());
            return group;
        });
    }

    private JsonObject groupInfo(JsonObject user) {
        JsonObject group = null;
        JsonObject main = user;
        if (isSubAccount(user)) {
            for (Map.Entry<String, JsonObject> entry : groups.entrySet()) {
                if (subAccount(entry.getValue(), user.get("phoneNumber").getAsString()) != null) {
                    group = entry.getValue();
                    main = server.users.get(entry.getKey());
                }
            }
        } else if (member(user)) {
            group = groups.get(user.get("accountId").getAsString());
        }
        JsonObject info = new JsonObject();
        JsonArray subAccounts = group == null ? new JsonArray() : group.getAsJsonArray("subAccounts").deepCopy();
        info.addProperty("currentSubAccountNumber", subAccounts.size());
        info.addProperty("totalSubAccountNumber", member(main) ? data.get("familySize").getAsInt() : 0);
        int changes = group == null ? data.get("familyChanges").getAsInt() : group.get("availableModifyNumber").getAsInt();
        info.addProperty("availableModifyNumber", String.valueOf(member(main) ? changes : 0));
        info.addProperty("totalModifyNumber", data.get("familyChanges").getAsString());
        info.addProperty("nextRoundTime", 0);
        info.add("mainAccount", member(main) ? account(main) : null);
        info.add("subAccounts", subAccounts);
        return info;
    }

    private static JsonObject subAccount(JsonObject group, String phoneNumber) {
        for (JsonElement element : group.getAsJsonArray("subAccounts")) {
            if (element.getAsJsonObject().get("mobile").getAsString().equals(phoneNumber)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject account(JsonObject user) {
        JsonObject account = new JsonObject();
        account.addProperty("username", user.get("username").getAsString());
        account.addProperty("mobile", user.get("phoneNumber").getAsString());
        account.addProperty("accountId", user.get("accountId").getAsString());
        account.add("avatarUrl", user.has("avatarUrl") ? user.get("avatarUrl") : null);
        account.addProperty("profileIntact", user.has("onboarded") && user.get("onboarded").getAsBoolean());
        account.addProperty("countryCode", user.get("countryCode").getAsString());
        return account;
    }
}
