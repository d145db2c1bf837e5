// Stand-in for the app's backend (not available here): the endpoints of the app's ApiService,
// each doing its work on the in-memory State. Replies use the JSON names of the app's beans.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.State.d;
import static backend.State.i;
import static backend.State.no;
import static backend.State.now;
import static backend.State.page;
import static backend.State.round2;
import static backend.State.s;

final class Api {
    private Api() {
    }

    /** Keys a profile or company form may not overwrite. */
    private static final List<String> LOCKED = Arrays.asList("uid", "memberType", "phone", "pwd", "rpwd", "vcode",
            "dealPwd", "token", "currentMemberId", "isCheck", "isAuth", "customerType", "companyId", "compScore");

    /** Order status groups of the order tabs: 1 first payment, 2 production, 3 receipt, 4 evaluated. */
    private static int group(String orderStatus) {
        switch (orderStatus) {
            case "1": return 1;
            case "2": case "3": case "4": return 2;
            case "5": case "6": case "7": return 3;
            case "8": return 4;
            default: return 0;
        }
    }

    static Object call(State st, String path, JsonElement body, String token) throws Exception {
        JsonObject p = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject me = st.user(token != null ? token : s(p, "token"));
        switch (path) {
            case "api/user/app/login.ns": {
                JsonObject u = st.find("users", "phone", s(p, "phone"));
                if (u == null) throw no("账户不存在");
                if (!s(u, "pwd").equals(s(p, "pwd"))) throw no("密码错误");
                return st.login(u);
            }
            case "api/user/app/getPVCode.ns": {
                String phone = s(p, "phone");
                if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
                boolean known = st.find("users", "phone", phone) != null;
                if ("1".equals(s(p, "type")) && known) throw no("该手机号已注册");
                if (!"1".equals(s(p, "type")) && !known) throw no("账户不存在");
                st.sendSms(phone, s(p, "type"));
                return null;
            }
            case "api/user/app/register.ns":
            case "api/user/app/registerForSeller.ns": {
                String phone = s(p, "phone");
                if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
                if (st.find("users", "phone", phone) != null) throw no("该手机号已注册");
                checkPassword(p);
                st.useSms(phone, "1", s(p, "vcode"));
                JsonObject u = new JsonObject();
                u.addProperty("phone", phone);
                u.addProperty("pwd", s(p, "pwd"));
                u.addProperty("sex", "0");
                if (path.contains("Seller")) {
                    u.addProperty("memberType", "2");
                    u.addProperty("isCheck", "0");
                    u.addProperty("compScore", 0);
                    saveCompany(st, u, p);
                } else {
                    u.addProperty("memberType", "1");
                    u.addProperty("customerType", "2");
                    u.addProperty("isAuth", "1");
                }
                return st.login(st.insert("users", "uid", u));
            }
            case "api/user/app/forgetPwd.ns": {
                JsonObject u = st.find("users", "phone", s(p, "phone"));
                if (u == null) throw no("账户不存在");
                checkPassword(p);
                st.useSms(s(p, "phone"), "2", s(p, "vcode"));
                u.addProperty("pwd", s(p, "pwd"));
                return null;
            }
            case "api/user/index/app/getInfoListForApp.ns": {
                JsonObject home = new JsonObject();
                home.add("adverView", banners(st, "1", "1"));
                String today = now().substring(0, 10);
                JsonObject business = new JsonObject();
                business.addProperty("todayOfferNum", st.where("offers", r -> s(r, "createTime").startsWith(today)).size());
                business.addProperty("todayUserNum", st.where("users", r -> s(r, "createTime").startsWith(today)).size());
                business.addProperty("todayEnquiryNum", st.where("enquiries", r -> s(r, "createTime").startsWith(today)).size());
                home.add("businessView", business);
                List<JsonObject> sellers = sellers(st);
                sellers.sort((a, b) -> Double.compare(d(b, "compScore"), d(a, "compScore")));
                JsonObject gold = new JsonObject();
                gold.add("list", new Gson().toJsonTree(sellers.subList(0, Math.min(6, sellers.size()))));
                home.add("sellerView", gold);
                return home;
            }
            case "api/user/index/app/getAdList.ns":
                return banners(st, s(p, "AdType"), s(p, "deviceType"));
            case "api/user/index/app/getPlatformConnection.ns": {
                JsonObject tel = new JsonObject();
                tel.addProperty("phone", s(st.platform, "phone"));
                return tel;
            }
            case "api/user/index/app/getInfoList.ns": {
                List<JsonObject> news = new ArrayList<>();
                for (JsonObject n : st.where("news", r -> s(r, "infoType").equals(s(p, "InfoType")))) {
                    JsonObject v = n.deepCopy();
                    v.addProperty("createTime", State.millis(s(n, "createTime")));
                    news.add(v);
                }
                Collections.reverse(news);
                return page(news, p);
            }
            case "api/user/index/app/getSellerList.ns":
                return page(sellers(st), p);
            case "api/user/app/getUserForCollect.ns": {
                JsonObject c = me == null ? null : collect(st, me, s(p, "sellerId"));
                JsonObject out = new JsonObject();
                out.addProperty("isCollect", c == null ? "0" : "1");
                if (c != null) out.addProperty("collectId", i(c, "collectId"));
                return out;
            }
            default:
                break;
        }
        if (me == null) throw new State.Refused("401", "登录已失效，请重新登录");
        int uid = i(me, "uid");
        boolean seller = "2".equals(s(me, "memberType"));
        switch (path) {
            // ---- account and profile ----
            case "api/user/app/getUserInfo.ns":
                return State.view(me);
            case "api/user/app/updateUserPwd.ns": {
                if (!s(me, "pwd").equals(s(p, "oldpwd"))) throw no("原密码错误");
                checkPassword(p);
                me.addProperty("pwd", s(p, "pwd"));
                return null;
            }
            case "api/seller/app/updateDealPwd.ns": {
                if (!s(me, "phone").equals(s(p, "phone"))) throw no("手机号与当前账户不符");
                checkPassword(p);
                st.useSms(s(p, "phone"), "3", s(p, "vcode"));
                me.addProperty("dealPwd", s(p, "pwd"));
                return null;
            }
            case "api/user/app/updateSingleInfo.ns":
                for (String key : new String[]{"name", "sex", "userPhone"}) {
                    if (!s(p, key).isEmpty()) me.addProperty(key, s(p, key));
                }
                return null;
            case "api/user/app/updateUserHeadPic.ns":
                if (s(p, "headUrl").isEmpty()) throw no("请上传头像");
                me.addProperty("headUrl", s(p, "headUrl"));
                return null;
            case "api/user/app/getAliyIdCard.ns":
                checkIdentity(s(p, "name"), s(p, "idNo"), s(p, "phoneNo"));
                return null;
            case "api/user/app/authPersonalUser.ns":
                checkIdentity(s(p, "name"), s(p, "idcard"), s(p, "userPhone"));
                me.addProperty("name", s(p, "name"));
                me.addProperty("userPhone", s(p, "userPhone"));
                me.addProperty("idcard", s(p, "idcard"));
                me.addProperty("customerType", "2");
                me.addProperty("isAuth", "0");
                me.addProperty("isCheck", "1");
                return null;
            case "api/user/app/updateCompInfo.ns":
                if (s(p, "company").isEmpty()) throw no("请输入公司名称");
                saveCompany(st, me, p);
                return null;
            case "api/user/app/authUser.ns":
            case "api/seller/app/authSeller.ns": {
                if (s(p, "company").isEmpty()) throw no("请输入公司名称");
                if (s(p, "licenseUrls").replace("null", "").replace(",", "").isEmpty()) throw no("请上传营业执照");
                if (path.contains("authSeller") != seller) throw no("账户类型不符");
                saveCompany(st, me, p);
                me.addProperty("isCheck", "0");
                me.remove("checkReason");
                // customerType stays as it is until a review passes; none passes here
                return company(st, me);
            }
            case "api/seller/app/getCompInfo.ns":
            case "api/seller/app/getSellerInfo.ns":
                return company(st, me);
            case "api/seller/app/saveSellerInfo.ns": {
                if (!s(p, "companyId").isEmpty() && i(p, "companyId") != uid) throw no("无权修改该公司信息");
                if (s(p, "company").isEmpty()) throw no("请输入公司名称");
                JsonObject form = p.deepCopy();
                if (form.has("linkNameTel")) form.add("linknameTel", form.remove("linkNameTel"));
                form.addProperty("imgIds", s(p, "imgIds").replaceAll("^,+|,+$", ""));
                saveCompany(st, me, form);
                return null;
            }
            case "api/seller/app/getSellerForteInfo.ns": {
                JsonObject out = new JsonObject();
                out.addProperty("companyId", "" + uid);
                for (String key : new String[]{"scale", "facility", "productCapacity", "normAuth"}) out.addProperty(key, s(me, key));
                out.add("list", st.images(s(me, "forteIds"), true));
                return out;
            }
            case "api/seller/app/updateSellerForteInfo.ns":
                for (String key : new String[]{"scale", "facility", "productCapacity", "normAuth"}) me.addProperty(key, s(p, key));
                me.addProperty("forteIds", s(p, "picIds").replaceAll("^,+|,+$", ""));
                return null;
            case "api/user/app/getUserAppInfoCount.ns": {
                List<JsonObject> deals = deals(st, uid, seller);
                JsonObject out = new JsonObject();
                out.addProperty("countPact", count(deals, "pactStatus", "1"));
                out.addProperty("countOrder", st.where("orders", o -> deals.contains(o) && group(s(o, "orderStatus")) > 0
                        && !"8".equals(s(o, "orderStatus"))).size());
                out.addProperty("notFirst", count(deals, "orderStatus", "1"));
                out.addProperty("notFinal", st.where("orders", o -> deals.contains(o) && "4".equals(s(o, "orderStatus"))
                        && !"1".equals(s(o, "finalType"))).size());
                // MineFragment shows notAddress under 待收货 (shipped) and notRece under 待评价 (received)
                out.addProperty("notAddress", count(deals, "orderStatus", "6"));
                out.addProperty("notRece", count(deals, "orderStatus", "7"));
                out.addProperty("countEnquiry", seller
                        ? st.where("enquiries", e -> invited(e, uid) && "1".equals(sellerStatus(st, e, uid))).size()
                        : st.where("enquiries", e -> i(e, "uid") == uid && "1".equals(s(e, "status"))).size());
                return out;
            }

            // ---- addresses ----
            case "api/user/app/getReceAddressList.ns": {
                List<JsonObject> list = st.where("addresses", a -> i(a, "uid") == uid);
                list.sort((a, b) -> s(a, "isDefault").compareTo(s(b, "isDefault")));
                JsonObject out = new JsonObject();
                out.add("list", new Gson().toJsonTree(list));
                return out;
            }
            case "api/user/app/saveReceAddress.ns": {
                if (s(p, "recName").isEmpty() || s(p, "recPhone").isEmpty()) throw no("请输入收货人和手机号码");
                if (s(p, "province").isEmpty() || s(p, "detailAdress").isEmpty()) throw no("请输入完整地址");
                JsonObject a = s(p, "addressId").isEmpty() ? new JsonObject() : mine(st, "addresses", "addressId", s(p, "addressId"), uid, "地址");
                for (String key : new String[]{"province", "city", "area", "detailAdress", "postCode", "recName", "recPhone"}) a.addProperty(key, s(p, key));
                a.addProperty("areaStr", st.region(s(p, "province")) + st.region(s(p, "city")) + st.region(s(p, "area")));
                boolean first = st.where("addresses", x -> i(x, "uid") == uid).isEmpty();
                a.addProperty("isDefault", first || "0".equals(s(p, "isDefault")) ? "0" : "1");
                if (!a.has("addressId")) {
                    a.addProperty("uid", uid);
                    st.insert("addresses", "addressId", a);
                }
                if ("0".equals(s(a, "isDefault"))) setDefaultAddress(st, a);
                return null;
            }
            case "api/user/app/deleteReceAddress.ns": {
                JsonObject a = mine(st, "addresses", "addressId", s(p, "addressId"), uid, "地址");
                st.t("addresses").remove(a);
                List<JsonObject> rest = st.where("addresses", x -> i(x, "uid") == uid);
                if ("0".equals(s(a, "isDefault")) && !rest.isEmpty()) setDefaultAddress(st, rest.get(0));
                return null;
            }
            case "api/user/app/updateDefaultAddress.ns":
                setDefaultAddress(st, mine(st, "addresses", "addressId", s(p, "addressId"), uid, "地址"));
                return null;

            // ---- parts ----
            case "api/user/app/savePartInfo.ns": {
                if (s(p, "partName").isEmpty()) throw no("请输入零件名称");
                JsonObject part = s(p, "partId").isEmpty() ? new JsonObject() : mine(st, "parts", "partId", s(p, "partId"), uid, "零件");
                for (String key : new String[]{"partName", "markCode", "drawCode", "plateThickness", "cutStandardType",
                        "cutStandardDesc", "inciseType", "inciseDesc", "craftType", "drawUrl", "drawName"}) {
                    if (p.has(key) && !p.get(key).isJsonNull()) part.addProperty(key, s(p, key));
                }
                if (!part.has("drawUrl")) part.addProperty("drawUrl", "");
                if (!part.has("partId")) {
                    part.addProperty("uid", uid);
                    st.insert("parts", "partId", part);
                }
                return null;
            }
            case "api/user/app/getMyPartList.ns": {
                List<JsonObject> parts = st.where("parts", x -> i(x, "uid") == uid && s(x, "partName").contains(s(p, "partName")));
                Collections.reverse(parts);
                return page(parts, p);
            }
            case "api/user/app/getMyPartDetail.ns":
                return mine(st, "parts", "partId", s(p, "partId"), uid, "零件");
            case "api/user/enquiry/app/getEnquiryOrderPartList.ns": {
                JsonObject e = st.need("enquiries", "eid", s(p, "eid"), "询价单");
                if (i(e, "uid") != uid && !invited(e, uid)) throw no("询价单不存在");
                JsonObject out = new JsonObject();
                List<JsonObject> parts = parts(st, e);
                out.addProperty("total", parts.size());
                out.add("list", new Gson().toJsonTree(parts));
                return out;
            }
            case "api/user/app/getUserOrederPartInfo.ns": {
                JsonObject o = deal(st, s(p, "orderId"), uid);
                for (JsonObject part : parts(st, st.find("enquiries", "eid", s(o, "eid")))) {
                    if (s(part, "partId").equals(s(p, "partId"))) return part;
                }
                throw no("零件不存在");
            }

            // ---- enquiries and offers ----
            case "api/user/index/app/immediateInquiry.ns": {
                if (s(p, "enquiryTitle").isEmpty()) throw no("请输入询价标题");
                JsonElement list = p.get("parts") != null && p.get("parts").isJsonPrimitive()
                        ? new JsonParser().parse(s(p, "parts")) : p.get("parts");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw no("请选择零件");
                for (JsonElement item : list.getAsJsonArray()) {
                    mine(st, "parts", "partId", s(item.getAsJsonObject(), "partId"), uid, "零件");
                    if (i(item.getAsJsonObject(), "num") <= 0) throw no("请输入零件数量");
                }
                JsonArray invited = new JsonArray();
                for (String sid : s(p, "sellers").split(",")) {
                    for (JsonObject u : sellers(st)) {
                        if ("-1".equals(s(p, "sellers")) || s(u, "uid").equals(sid.trim())) invited.add(i(u, "uid"));
                    }
                }
                if (invited.size() == 0) throw no("请选择卖家");
                JsonObject e = new JsonObject();
                for (String key : new String[]{"enquiryTitle", "endTime", "detailAddress", "innerPrice", "transType", "packType",
                        "deliveryEndTime", "remark", "packDesc", "openCi"}) e.addProperty(key, s(p, key));
                e.addProperty("uid", uid);
                e.addProperty("status", "1");
                e.add("parts", list);
                e.add("sellers", invited);
                st.insert("enquiries", "eid", e);
                e.addProperty("enquiryCode", "XJ" + code(e, "eid"));
                for (JsonElement sid : invited) st.message(sid.getAsInt(), "新询价单", "您收到新的询价单：" + s(e, "enquiryTitle"));
                return null;
            }
            case "api/user/enquiry/app/getEnquiryOrderByStatus.ns": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject e : st.where("enquiries", x -> i(x, "uid") == uid
                        && ("-1".equals(s(p, "status")) || s(x, "status").equals(s(p, "status"))))) {
                    JsonObject v = e.deepCopy();
                    JsonArray offers = new JsonArray();
                    for (JsonObject offer : st.where("offers", x -> s(x, "eid").equals(s(e, "eid")))) {
                        JsonObject card = card(st, st.userById(s(offer, "sid")));
                        JsonObject item = offer.deepCopy();
                        item.addProperty("offerUrl", st.fileUrl(s(offer, "offerUrl")));
                        item.addProperty("companyName", s(card, "sname"));
                        item.addProperty("mpicUrl", s(card, "url"));
                        item.addProperty("compAddress", s(card, "address"));
                        item.addProperty("compScore", Math.round(d(card, "compScore")));
                        offers.add(item);
                    }
                    v.add("offList", offers);
                    rows.add(v);
                }
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "api/user/offer/app/getOfferOrderList.ns": {
                JsonObject e = mine(st, "enquiries", "eid", s(p, "eid"), uid, "询价单");
                JsonArray list = new JsonArray();
                for (JsonObject offer : st.where("offers", x -> s(x, "eid").equals(s(e, "eid")) && "0".equals(s(x, "isRefuse")))) {
                    JsonObject card = card(st, st.userById(s(offer, "sid")));
                    JsonObject item = offer.deepCopy();
                    item.addProperty("offerUrl", st.fileUrl(s(offer, "offerUrl")));
                    item.addProperty("scompany", s(card, "sname"));
                    item.addProperty("address", s(card, "address"));
                    item.addProperty("mpicUrl", s(card, "url"));
                    item.addProperty("compScore", Math.round(d(card, "compScore")));
                    list.add(item);
                }
                JsonObject out = new JsonObject();
                out.addProperty("total", list.size());
                out.addProperty("enquiryStage", s(e, "status"));
                out.add("list", list);
                return out;
            }
            case "api/user/offer/app/getOfferInfoById.ns": {
                JsonObject offer = st.need("offers", "offerId", s(p, "offerId"), "报价");
                JsonObject e = st.find("enquiries", "eid", s(offer, "eid"));
                if (i(e, "uid") != uid && i(offer, "sid") != uid) throw no("报价不存在");
                JsonObject buyer = st.userById(s(e, "uid"));
                JsonObject seller2 = st.userById(s(offer, "sid"));
                JsonObject v = offer.deepCopy();
                v.addProperty("offerUrl", st.fileUrl(s(offer, "offerUrl")));
                v.addProperty("oid", i(offer, "offerId"));
                v.addProperty("enquiryCode", s(e, "enquiryCode"));
                v.addProperty("offerCode", "BJ" + code(offer, "offerId"));
                v.addProperty("uid", i(buyer, "uid"));
                v.addProperty("uname", s(buyer, "name"));
                v.addProperty("uphone", s(buyer, "phone"));
                v.addProperty("ucompany", s(buyer, "company"));
                v.addProperty("sname", s(seller2, "linkname"));
                v.addProperty("sphone", s(seller2, "phone"));
                v.addProperty("scompany", s(seller2, "company"));
                v.addProperty("createTime", State.millis(s(offer, "createTime")));
                return v;
            }
            case "api/seller/enquiry/app/getEnquiryOrderList.ns": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject e : st.where("enquiries", x -> invited(x, uid))) {
                    String sStatus = sellerStatus(st, e, uid);
                    // 询价中 (1) holds the open enquiries, quoted or not
                    if (!"-1".equals(s(p, "status")) && !sStatus.equals(s(p, "status")) && !("1".equals(s(p, "status")) && "2".equals(sStatus))) continue;
                    JsonObject offer = offer(st, e, uid);
                    JsonObject buyer = st.userById(s(e, "uid"));
                    JsonObject v = e.deepCopy();
                    v.remove("parts");
                    v.remove("sellers");
                    v.addProperty("detailAddress", address(st, e));
                    v.addProperty("eStatus", s(e, "status"));
                    v.addProperty("enquiryStage", s(e, "status"));
                    v.addProperty("sStatus", sStatus);
                    v.addProperty("offerId", offer == null ? "" : s(offer, "offerId"));
                    v.addProperty("offerUrl", st.fileUrl(s(offer, "offerUrl")));
                    v.addProperty("uname", s(buyer, "company").isEmpty() ? s(buyer, "name") : s(buyer, "company"));
                    v.addProperty("uPickUrl", s(buyer, "headUrl"));
                    JsonArray urls = new JsonArray();
                    for (JsonObject part : parts(st, e)) {
                        JsonObject url = new JsonObject();
                        url.addProperty("drawName", s(part, "drawName"));
                        url.addProperty("drawUrl", s(part, "drawUrl"));
                        urls.add(url);
                    }
                    v.add("urls", urls);
                    rows.add(v);
                }
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "api/seller/app/getConversionRate.ns": {
                int[] counts = new int[3];
                for (JsonObject e : st.where("enquiries", x -> invited(x, uid))) {
                    String day = s(e, "createTime");
                    if (!s(p, "startTime").isEmpty() && day.compareTo(s(p, "startTime")) < 0) continue;
                    if (!s(p, "endTime").isEmpty() && day.substring(0, 10).compareTo(s(p, "endTime")) > 0) continue;
                    JsonObject offer = offer(st, e, uid);
                    // won, refused, not answered (by the seller, or by the buyer's choice: open or not won); every quote in one
                    boolean won = "3".equals(sellerStatus(st, e, uid));
                    counts["1".equals(s(offer, "isRefuse")) ? 1 : won ? 0 : 2]++;
                }
                JsonObject out = new JsonObject();
                out.addProperty("offerNum", counts[0] + counts[1] + counts[2]);
                out.addProperty("winOfferNum", counts[0]);
                out.addProperty("refuseOfferNum", counts[1]);
                out.addProperty("noResOfferNum", counts[2]);
                return out;
            }
            case "api/user/offer/app/updateOfferWin.ns": {
                JsonObject offer = st.need("offers", "offerId", s(p, "offerId"), "报价");
                JsonObject e = mine(st, "enquiries", "eid", s(offer, "eid"), uid, "询价单");
                if (!"1".equals(s(e, "status"))) throw no("该询价单已结束");
                if (!"0".equals(s(offer, "isRefuse"))) throw no("该卖家已拒绝报价");
                double money = d(offer, "totalCost");
                double dedu = 0;
                JsonObject coupon = null;
                if (!s(p, "userCouponId").isEmpty()) {
                    coupon = mine(st, "coupons", "couponId", s(p, "userCouponId"), uid, "优惠券");
                    if ("1".equals(s(offer, "isCoupon")) || !usable(coupon, money, s(offer, "sid"))) throw no("该优惠券不可用");
                    coupon.addProperty("status", "2");
                    dedu = d(coupon, "money");
                }
                e.addProperty("status", "2");
                for (JsonObject x : st.where("offers", x -> s(x, "eid").equals(s(e, "eid")))) x.addProperty("isWin", x == offer ? "1" : "0");
                JsonObject o = new JsonObject();
                o.addProperty("eid", i(e, "eid"));
                o.addProperty("offerId", i(offer, "offerId"));
                o.addProperty("uid", uid);
                o.addProperty("sid", i(offer, "sid"));
                o.addProperty("userCouponId", coupon == null ? "" : s(coupon, "couponId"));
                o.addProperty("deduMoney", dedu);
                o.addProperty("pactMoney", round2(Math.max(0, money - dedu)));
                o.addProperty("firstRate", d(offer, "firstRate"));
                o.addProperty("pactStatus", "1");
                o.addProperty("bothStatus", 0);
                completeOrder(st.insert("orders", "orderId", o));
                st.message(i(offer, "sid"), "中标通知", "您对询价单“" + s(e, "enquiryTitle") + "”的报价已中标，请签订合同");
                return null;
            }

            // ---- coupons and favourites ----
            case "api/user/app/getMyCouponList.ns": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : st.where("coupons", x -> i(x, "uid") == uid && couponStatus(x).equals(s(p, "status")))) list.add(coupon(st, c));
                return page(list, p);
            }
            case "api/user/app/getUserCouponList.ns": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : st.where("coupons", x -> i(x, "uid") == uid && usable(x, d(p, "money"), s(p, "sid")))) list.add(coupon(st, c));
                JsonObject out = new JsonObject();
                out.addProperty("total", list.size());
                out.add("list", new Gson().toJsonTree(list));
                return out;
            }
            case "api/user/app/saveUserCollect.ns": {
                if (!"2".equals(s(st.find("users", "uid", s(p, "sid")), "memberType"))) throw no("卖家不存在");
                if (collect(st, me, s(p, "sid")) != null) throw no("已收藏该卖家");
                JsonObject c = new JsonObject();
                c.addProperty("uid", uid);
                c.addProperty("sid", i(p, "sid"));
                st.insert("collects", "collectId", c);
                return null;
            }
            case "api/user/app/deleteMyCollectList.ns": {
                List<JsonObject> gone = new ArrayList<>();
                for (String id : s(p, "collectId").split(",")) {
                    if (!id.trim().isEmpty()) gone.add(mine(st, "collects", "collectId", id.trim(), uid, "收藏"));
                }
                if (gone.isEmpty()) throw no("请选择要删除的收藏");
                st.t("collects").removeAll(gone);
                return null;
            }
            case "api/user/app/getMyCollectList.ns": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : st.where("collects", x -> i(x, "uid") == uid)) {
                    JsonObject v = card(st, st.userById(s(c, "sid")));
                    v.addProperty("collectId", i(c, "collectId"));
                    v.addProperty("sid", i(c, "sid"));
                    list.add(v);
                }
                Collections.reverse(list);
                return page(list, p);
            }

            // ---- contracts and orders ----
            case "api/v1/pact/app/getBuyerV1PactList.ns":
            case "api/v1/pact/app/getSellerV1PactList.ns": {
                List<JsonObject> all = deals(st, uid, seller);
                all.removeIf(o -> "3".equals(s(o, "pactStatus")));
                int stage = State.num(s(p, "orderStatus"), -1) - (seller ? 1 : 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : all) {
                    boolean signing = "1".equals(s(o, "pactStatus"));
                    if ("1".equals(s(p, "pactStatus")) ? signing
                            : "-1".equals(s(p, "orderStatus")) || !signing && group(s(o, "orderStatus")) == stage) {
                        JsonObject v = dealView(st, o, seller);
                        if (!signing) v.remove("pactCode");
                        rows.add(v);
                    }
                }
                Collections.reverse(rows);
                JsonObject out = page(rows, p);
                out.addProperty("status", all.size());
                out.addProperty("status0", count(all, "pactStatus", "1"));
                for (int g = 1; g <= 4; g++) {
                    final int k = g;
                    out.addProperty("status" + g, st.where("orders", o -> all.contains(o)
                            && !"1".equals(s(o, "pactStatus")) && group(s(o, "orderStatus")) == k).size());
                }
                return out;
            }
            case "api/user/app/getPactList.ns":
            case "api/seller/pact/app/getPactList.ns": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : deals(st, uid, seller)) {
                    String status = s(p, "pactStatus");
                    // each filter sent applies: the not-filled tab sends isFillPact "0" alone
                    if (!s(p, "isFillPact").isEmpty() && !s(o, "isFillPact").equals(s(p, "isFillPact"))
                            || !status.isEmpty() && !"-1".equals(status) && !status.equals(s(o, "pactStatus"))) continue;
                    rows.add(dealView(st, o, seller));
                }
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "api/seller/pact/app/saveSellerSignature.ns": {
                JsonObject o = pact(st, s(p, "pactId"), uid, "sid");
                if (i(o, "bothStatus") != 0) throw no("您已签订该合同");
                o.addProperty("bothStatus", 1);
                o.addProperty("sellerSignTime", now());
                st.message(i(o, "uid"), "合同待签订", "卖家已签订合同" + s(o, "pactCode") + "，请尽快签订");
                return null;
            }
            case "api/user/app/saveBuyerSignature.ns": {
                JsonObject o = pact(st, s(p, "pactId"), uid, "uid");
                if (i(o, "bothStatus") != 1) throw no("请等待卖家先签订合同");
                o.addProperty("bothStatus", 2);
                o.addProperty("pactStatus", "2");
                o.addProperty("orderStatus", "1");
                o.addProperty("buyerSignTime", now());
                completeOrder(o);
                st.message(i(o, "sid"), "合同已签订", "买家已签订合同" + s(o, "pactCode") + "，订单" + s(o, "orderCode") + "待付首付款");
                return null;
            }
            case "api/seller/pact/app/cancelPact.ns": {
                JsonObject o = pact(st, s(p, "pactId"), uid, "sid");
                if (i(o, "bothStatus") != 0) throw no("已签订的合同不能撤销");
                o.addProperty("pactStatus", "3");
                JsonObject coupon = st.find("coupons", "couponId", s(o, "userCouponId"));
                if (coupon != null) coupon.addProperty("status", "1");
                st.message(i(o, "uid"), "合同已撤销", "卖家已撤销合同" + s(o, "pactCode"));
                return null;
            }
            case "api/seller/pact/app/getPactInfoById.ns": {
                JsonObject o = deal(st, s(p, "pactId"), uid);
                JsonObject e = st.find("enquiries", "eid", s(o, "eid"));
                JsonObject offer = st.find("offers", "offerId", s(o, "offerId"));
                JsonObject buyer = st.userById(s(o, "uid"));
                JsonObject sel = st.userById(s(o, "sid"));
                JsonObject v = dealView(st, o, seller);
                double product = offer == null ? d(o, "pactMoney") : d(offer, "totalCost") - d(offer, "packCost") - d(offer, "transCost");
                v.addProperty("productTotal", round2(product));
                v.addProperty("packCost", d(offer, "packCost"));
                v.addProperty("transCost", d(offer, "transCost"));
                v.addProperty("pactTotalMoney", d(o, "pactMoney"));
                v.addProperty("deliveryEndTime", s(e, "deliveryEndTime"));
                v.addProperty("deliveryWayType", s(e, "transType"));
                v.addProperty("deliveryAddress", address(st, e));
                v.addProperty("packClaim", s(e, "packType"));
                v.addProperty("packDesc", s(e, "packDesc"));
                v.addProperty("demander", s(buyer, "company"));
                v.addProperty("ucompany", s(buyer, "company"));
                v.addProperty("uagent", s(buyer, "name"));
                v.addProperty("uphone", s(buyer, "phone"));
                v.addProperty("scompany", s(sel, "company"));
                v.addProperty("sagent", s(sel, "linkname"));
                v.addProperty("sphone", s(sel, "phone"));
                v.addProperty("sfax", s(sel, "compFax"));
                v.addProperty("sbank", s(sel, "bank"));
                v.addProperty("sbankCode", s(sel, "bankcode"));
                List<JsonObject> parts = parts(st, e);
                int pieces = 0;
                for (JsonObject part : parts) pieces += i(part, "processNum");
                JsonArray list = new JsonArray();
                for (JsonObject part : parts) {
                    JsonObject item = part.deepCopy();
                    double unit = pieces == 0 ? 0 : round2(product / pieces);
                    item.addProperty("pid", i(part, "partId"));
                    item.addProperty("ppartId", i(part, "partId"));
                    item.addProperty("pactId", i(o, "pactId"));
                    item.addProperty("unitPrice", unit);
                    item.addProperty("totalPrice", round2(unit * i(part, "processNum")));
                    item.addProperty("model", "");
                    item.addProperty("remark", "");
                    list.add(item);
                }
                v.add("parts", list);
                return v;
            }
            case "api/user/order/app/getOrderDetail.ns":
            case "api/seller/order/app/getOrderDetail.ns": {
                JsonObject o = deal(st, s(p, "orderId"), uid);
                JsonObject e = st.find("enquiries", "eid", s(o, "eid"));
                JsonObject buyer = st.userById(s(o, "uid"));
                JsonObject v = dealView(st, o, seller);
                v.addProperty("enquiryCode", s(e, "enquiryCode"));
                v.addProperty("deliveryEndTime", s(e, "deliveryEndTime"));
                v.addProperty("uname", s(buyer, "company").isEmpty() ? s(buyer, "name") : s(buyer, "company"));
                v.addProperty("sname", s(v, "sName"));
                JsonObject a = st.find("addresses", "addressId", s(e, "detailAddress"));
                String[] rec = a == null ? new String[]{s(buyer, "name"), s(buyer, "phone"), "买家自提"}
                        : new String[]{s(a, "recName"), s(a, "recPhone"), s(a, "areaStr") + s(a, "detailAdress")};
                for (int k = 0; k < 3; k++) rec[k] = rec[k].isEmpty() ? "-" : rec[k].replace(",", "，");
                v.addProperty("recInfo", String.join(",", rec));
                JsonArray list = new JsonArray();
                for (JsonObject part : parts(st, e)) {
                    JsonObject item = part.deepCopy();
                    item.addProperty("total", i(part, "processNum"));
                    item.addProperty("model", "");
                    item.addProperty("remark", "");
                    list.add(item);
                }
                v.add("list", list);
                return v;
            }
            case "api/user/order/app/urgeProduce.ns":
            case "api/user/order/app/urgeDelivery.ns": {
                boolean produce = path.contains("Produce");
                String flag = produce ? "isHasten" : "isExpedite";
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", produce ? "2" : "5");
                if ("0".equals(s(o, flag))) throw no("您已催过单了");
                o.addProperty(flag, "0");
                st.message(i(o, "sid"), produce ? "买家催生产" : "买家催发货", "买家催促订单" + s(o, "orderCode") + (produce ? "尽快生产" : "尽快发货"));
                return null;
            }
            case "api/user/order/app/delayRec.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", "6");
                if ("0".equals(s(o, "isDelayRec"))) throw no("已延长过收货时间");
                o.addProperty("isDelayRec", "0");
                return null;
            }
            case "api/user/order/app/updateConfirmRece.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", "6");
                o.addProperty("orderStatus", "7");
                o.addProperty("recTime", now());
                st.message(i(o, "sid"), "买家已收货", "订单" + s(o, "orderCode") + "买家已确认收货");
                return null;
            }
            case "api/user/order/app/saveScoreInfo.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", "7");
                int score = i(p, "score");
                if (score < 1 || score > 5) throw no("请选择评分");
                JsonObject ev = new JsonObject();
                ev.addProperty("orderId", i(o, "orderId"));
                ev.addProperty("uid", uid);
                ev.addProperty("sid", i(o, "sid"));
                ev.addProperty("score", score);
                ev.addProperty("content", s(p, "content"));
                ev.addProperty("picIds", s(p, "picIds"));
                st.insert("evaluations", "scoreId", ev);
                o.addProperty("orderStatus", "8");
                o.addProperty("scoreTime", now());
                return null;
            }
            case "api/user/app/getMyScoreList.ns":
            case "api/seller/order/app/getUserScoreList.ns": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject ev : st.where("evaluations", x -> i(x, seller ? "sid" : "uid") == uid)) {
                    JsonObject buyer = st.userById(s(ev, "uid"));
                    JsonObject o = st.find("orders", "orderId", s(ev, "orderId"));
                    JsonObject v = ev.deepCopy();
                    v.addProperty("sname", s(st.userById(s(ev, "sid")), "company"));
                    v.addProperty("uname", s(buyer, "name").isEmpty() ? s(buyer, "phone") : s(buyer, "name"));
                    v.addProperty("mpicUrl", s(buyer, "headUrl"));
                    v.addProperty("dataStr", s(ev, "createTime").substring(0, 10));
                    v.addProperty("productInfo", s(st.find("enquiries", "eid", s(o, "eid")), "enquiryTitle"));
                    v.add("list", st.images(s(ev, "picIds"), false));
                    list.add(v);
                }
                Collections.reverse(list);
                return page(list, p);
            }

            // ---- payment ----
            case "api/user/order/app/getPayDetail.ns": {
                JsonObject o = deal(st, s(p, "orderId"), uid);
                JsonObject v = o.deepCopy();
                JsonObject sel = st.userById(s(o, "sid"));
                v.addProperty("company", s(sel, "company"));
                v.addProperty("bank", s(sel, "bank"));
                v.addProperty("bankCode", s(sel, "bankcode"));
                for (String k : new String[]{"firstVoucherUrl", "finalVoucherUrl"}) v.addProperty(k, st.fileUrl(s(o, k)));
                return v;
            }
            case "api/user/order/app/payOrderFirst.ns":
            case "api/user/order/app/payOrderFinal.ns": {
                String stage = path.contains("First") ? "first" : "final";
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", "first".equals(stage) ? "1" : "4");
                if ("1".equals(s(o, stage + "Type"))) throw no("付款凭证已提交，请等待卖家确认");
                if (Math.abs(d(p, stage + "Money") - d(o, stage + "Money")) > 0.005) throw no("付款金额与应付金额不符");
                if (s(p, stage + "AccountCode").isEmpty()) throw no("请输入账户");
                if (s(p, stage + "VoucherUrl").isEmpty()) throw no("请上传凭证");
                o.addProperty(stage + "Type", s(p, stage + "Type").isEmpty() ? "1" : s(p, stage + "Type"));
                o.addProperty(stage + "AccountCode", s(p, stage + "AccountCode"));
                o.addProperty(stage + "VoucherUrl", st.fileUrl(s(p, stage + "VoucherUrl")));
                o.addProperty(stage + "Remark", s(p, stage + "Remark"));
                o.addProperty(stage + "Time", now());
                st.message(i(o, "sid"), "买家已付款", "订单" + s(o, "orderCode") + "的" + ("first".equals(stage) ? "首付款" : "尾款") + "凭证已上传，请确认收款");
                return null;
            }
            case "api/pay/unifiedorder": {
                JsonObject o = null;
                for (JsonObject x : deals(st, uid, false)) if (s(x, "orderCode").equals(s(p, "OutTradeNo")) && !s(x, "orderCode").isEmpty()) o = x;
                if (o == null) throw no("订单不存在");
                String stage = s(p, "ExtraCommonParam");
                if (!("first".equals(stage) && "1".equals(s(o, "orderStatus")) || "final".equals(stage) && "4".equals(s(o, "orderStatus")))) {
                    throw no("当前订单状态无需支付");
                }
                if ("1".equals(s(o, stage + "Type"))) throw no("付款凭证已提交，请等待卖家确认");
                JsonObject pay = new JsonObject();
                pay.addProperty("orderId", i(o, "orderId"));
                pay.addProperty("stage", stage);
                pay.addProperty("payment", s(p, "Payment"));
                pay.addProperty("amount", d(o, stage + "Money"));
                pay.addProperty("status", "unpaid");
                st.insert("payments", "payId", pay);
                String tradeNo = s(o, "orderCode") + "P" + s(pay, "payId");
                String amount = String.format("%.2f", d(o, stage + "Money"));
                JsonObject signed = new JsonObject();
                if ("alipay".equals(s(p, "Payment"))) {
                    String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"订单" + s(o, "orderCode") + "\"}";
                    String text = "app_id=" + s(st.platform, "alipayAppId") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
                    // The sign here is the lowercase hex SHA-256 digest of the parameter text
                    // followed by payKey. This stub differs from Alipay, where an RSA2 sign is an
                    // RSA signature over the parameters, made with SHA-256 and the merchant's
                    // private key, and sent Base64-encoded.
                    signed.addProperty("orderString", text + "&sign=" + hash("SHA-256", text + s(st.platform, "payKey")));
                } else if ("wechat".equals(s(p, "Payment"))) {
                    String nonce = Long.toHexString(st.random.nextLong());
                    String time = "" + System.currentTimeMillis() / 1000;
                    String text = "appid=" + s(st.platform, "wechatAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                            + s(st.platform, "wechatPartnerId") + "&prepayid=wx" + tradeNo + "&timestamp=" + time;
                    signed.addProperty("appid", s(st.platform, "wechatAppId"));
                    signed.addProperty("partnerid", s(st.platform, "wechatPartnerId"));
                    signed.addProperty("prepayid", "wx" + tradeNo);
                    signed.addProperty("package", "Sign=WXPay");
                    signed.addProperty("packages", "Sign=WXPay");
                    signed.addProperty("noncestr", nonce);
                    signed.addProperty("timestamp", time);
                    signed.addProperty("sign", hash("MD5", text + "&key=" + s(st.platform, "payKey")).toUpperCase());
                } else {
                    throw no("不支持的支付方式");
                }
                pay.addProperty("tradeNo", tradeNo);
                return BackendServer.encrypt(signed.toString(), s(st.platform, "aesKey"));
            }
            case "api/seller/order/app/getPayVoucher.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "sid", null);
                String stage = "4".equals(s(o, "orderStatus")) ? "final" : "first";
                JsonObject v = new JsonObject();
                v.addProperty("orderId", i(o, "orderId"));
                v.addProperty("uPhone", s(st.userById(s(o, "uid")), "phone"));
                v.addProperty("accountCode", s(o, stage + "AccountCode"));
                v.addProperty("voucherUrl", st.fileUrl(s(o, stage + "VoucherUrl")));
                v.addProperty("remark", s(o, stage + "Remark"));
                return v;
            }
            case "api/seller/order/app/updateOrderStatus.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "sid", null);
                String op = s(p, "operateType");
                String status = s(o, "orderStatus");
                if ("2".equals(op) || "1".equals(op)) {
                    String stage = "2".equals(op) ? "first" : "final";
                    if (!status.equals("2".equals(op) ? "1" : "4") || s(o, stage + "Type").isEmpty()) throw no("买家尚未付款");
                    o.addProperty("orderStatus", "2".equals(op) ? "2" : "5");
                    o.addProperty("isFirst", "0");
                    o.addProperty("isFinal", "2".equals(op) ? "1" : "0");
                    o.addProperty(stage + "ConfirmTime", now());
                    JsonObject fund = new JsonObject();
                    fund.addProperty("uid", uid);
                    fund.addProperty("orderId", i(o, "orderId"));
                    fund.addProperty("orderCode", s(o, "orderCode"));
                    fund.addProperty("dealType", "2".equals(op) ? 3 : 4);
                    fund.addProperty("dealMoney", String.format("%.2f", d(o, stage + "Money")));
                    fund.addProperty("payType", s(o, stage + "Type"));
                    st.insert("funds", "oid", fund);
                    st.message(i(o, "uid"), "卖家已收款", "订单" + s(o, "orderCode") + "的" + ("2".equals(op) ? "首付款" : "尾款") + "已确认收到");
                } else if ("3".equals(op)) {
                    if (!"2".equals(status)) throw no("当前订单状态不能开始生产");
                    if (s(p, "estimateTime").isEmpty()) throw no("请选择预计完成时间");
                    o.addProperty("orderStatus", "3");
                    o.addProperty("produceTime", now());
                    o.addProperty("estimateTime", s(p, "estimateTime"));
                } else if ("4".equals(op)) {
                    if (!"3".equals(status)) throw no("当前订单不在生产中");
                    o.addProperty("producedTime", now());
                    o.addProperty("orderStatus", d(o, "finalMoney") > 0 ? "4" : "5");
                    if (d(o, "finalMoney") <= 0) o.addProperty("isFinal", "0");
                    st.message(i(o, "uid"), "生产完成", "订单" + s(o, "orderCode") + "已生产完成");
                } else {
                    throw no("操作类型错误");
                }
                return null;
            }
            case "api/seller/order/app/updateOrderDeliver.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "sid", "5");
                if (!Arrays.asList("1", "2", "3", "4").contains(s(p, "wayType"))) throw no("请选择发货方式");
                if ("3".equals(s(p, "wayType")) && s(p, "expressOrderCode").isEmpty()) throw no("请输入快递单号");
                for (String key : new String[]{"wayType", "linkman", "linkmanPhone", "expressCompany", "expressOrderCode", "recAddress"}) {
                    o.addProperty(key, s(p, key));
                }
                o.addProperty("orderStatus", "6");
                o.addProperty("deliveryTime", now());
                st.message(i(o, "uid"), "卖家已发货", "订单" + s(o, "orderCode") + "已发货");
                return null;
            }

            // ---- production attachments ----
            case "api/seller/order/app/getOrderImgList.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "sid", null);
                JsonArray list = new JsonArray();
                for (JsonObject a : st.where("attachments", x -> s(x, "orderId").equals(s(o, "orderId")))) {
                    JsonObject v = a.deepCopy();
                    v.addProperty("imagePath", st.fileUrl(s(a, "imgId")));
                    list.add(v);
                }
                JsonObject out = new JsonObject();
                out.add("list", list);
                return out;
            }
            case "api/seller/order/app/saveOrderImgList.ns": {
                if (!body.isJsonArray()) throw no("附件数据有误");
                for (JsonElement item : body.getAsJsonArray()) {
                    JsonObject in = item.getAsJsonObject();
                    JsonObject o = order(st, s(in, "orderId"), uid, "sid", null);
                    if (i(in, "imgId") <= 0 && s(in, "remark").isEmpty()) continue;
                    JsonObject a = i(in, "oid") > 0 ? st.need("attachments", "oid", s(in, "oid"), "附件") : new JsonObject();
                    if (a.has("orderId") && !s(a, "orderId").equals(s(o, "orderId"))) throw no("附件不存在");
                    a.addProperty("orderId", i(o, "orderId"));
                    a.addProperty("imgId", i(in, "imgId"));
                    a.addProperty("remark", s(in, "remark"));
                    a.addProperty("relationType", s(in, "relationType"));
                    if (!a.has("oid")) st.insert("attachments", "oid", a);
                }
                return null;
            }
            case "api/seller/order/app/deleteOrderImg.ns": {
                if (i(p, "interId") <= 0) return null;
                JsonObject a = st.need("attachments", "oid", s(p, "interId"), "附件");
                order(st, s(a, "orderId"), uid, "sid", null);
                st.t("attachments").remove(a);
                return null;
            }
            case "api/user/order/app/getOrderProducingDetail.ns": {
                JsonObject o = deal(st, s(p, "orderId"), uid);
                JsonObject out = new JsonObject();
                out.addProperty("produceTime", s(o, "produceTime"));
                out.addProperty("producedTime", s(o, "producedTime"));
                out.addProperty("estimateTime", s(o, "estimateTime"));
                long start = State.millis(s(o, "produceTime"));
                long end = s(o, "producedTime").isEmpty() ? System.currentTimeMillis() : State.millis(s(o, "producedTime"));
                out.addProperty("produceDays", start == 0 ? "0" : "" + ((end - start) / 86400000L + 1));
                JsonArray list = new JsonArray();
                for (JsonObject a : st.where("attachments", x -> s(x, "orderId").equals(s(o, "orderId")))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("picUrl", st.fileUrl(s(a, "imgId")));
                    v.addProperty("ramark", s(a, "remark"));
                    v.addProperty("relationType", s(a, "relationType"));
                    v.addProperty("createTime", s(a, "createTime"));
                    list.add(v);
                }
                out.addProperty("total", list.size());
                out.add("list", list);
                return out;
            }

            // ---- after-sales ----
            case "api/user/order/app/saveRefundOrder.ns": {
                JsonObject o = order(st, s(p, "orderId"), uid, "uid", null);
                int status = State.num(s(o, "orderStatus"), 0);
                if (status < 2 || status > 6) throw no("当前订单状态不能申请售后");
                if (!st.where("refunds", r -> s(r, "orderId").equals(s(o, "orderId")) && open(r)).isEmpty()) throw no("该订单已有售后申请正在处理");
                String type = s(p, "afterType");
                if (!"1".equals(type) && !"2".equals(type)) throw no("请选择售后方式");
                double money = "2".equals(type) ? d(p, "refundMoney") : 0;
                if ("2".equals(type) && (money <= 0 || money > paid(o) + 0.005)) throw no("退款金额应大于0且不超过已付金额" + String.format("%.2f", paid(o)) + "元");
                JsonObject r = new JsonObject();
                r.addProperty("orderId", i(o, "orderId"));
                r.addProperty("uid", uid);
                r.addProperty("sid", i(o, "sid"));
                r.addProperty("afterType", type);
                r.addProperty("refundMoney", money);
                r.addProperty("applyRefundMoney", money);
                r.addProperty("refundCause", s(p, "refundCause"));
                r.addProperty("issueDesc", s(p, "issueDesc"));
                r.addProperty("picIds", s(p, "picIds"));
                r.addProperty("checkStatus", "0");
                r.addProperty("status", status < 6 ? "1" : "2");
                st.insert("refunds", "refundId", r);
                o.addProperty("afterStatus", "1");
                st.message(i(o, "sid"), "售后申请", "订单" + s(o, "orderCode") + "有新的售后申请，请审核");
                return null;
            }
            case "api/user/order/app/getRefundList.ns":
            case "api/seller/refund/app/getRefundList.ns": {
                List<JsonObject> rows = new ArrayList<>();
                int open = 0;
                for (JsonObject r : st.where("refunds", x -> i(x, seller ? "sid" : "uid") == uid)) {
                    JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                    JsonObject v = dealView(st, o, seller);
                    if (!s(v, "orderCode").contains(s(p, "orderCode")) || !s(v, "sName").contains(s(p, "sname"))) continue;
                    if (open(r)) open++;
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) v.add(e.getKey(), e.getValue());
                    v.addProperty("canRefundMoney", d(r, "refundMoney"));
                    v.addProperty("refundMoneyStr", String.format("最多可退%.2f元", paid(o)));
                    rows.add(v);
                }
                Collections.reverse(rows);
                JsonObject out = page(rows, p);
                out.addProperty("count", open);
                return out;
            }
            case "api/user/app/getRefundDetail.ns": {
                JsonObject r = refund(st, s(p, "refundId"), uid);
                JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                JsonObject v = r.deepCopy();
                for (String key : new String[]{"orderCode", "orderStatus", "orderMoney", "pactCode", "orderRemark"}) {
                    if (o.has(key)) v.add(key, o.get(key));
                }
                v.addProperty("enquiryCode", s(st.find("enquiries", "eid", s(o, "eid")), "enquiryCode"));
                v.addProperty("orderTime", s(o, "createTime"));
                v.addProperty("realMoney", d(r, "realMoney"));
                v.add("imgs", st.images(s(r, "picIds"), false));
                return v;
            }
            case "api/seller/refund/app/updateRefundCheckForFirst.ns":
            case "api/seller/refund/app/updateRefundCheckForLast.ns": {
                boolean goods = path.contains("Last");
                JsonObject r = refund(st, s(p, "refundId"), uid);
                if (i(r, "sid") != uid) throw no("售后申请不存在");
                if (!"0".equals(s(r, "checkStatus")) || !s(r, "status").equals(goods ? "2" : "1")) throw no("该售后申请不在待审核状态");
                String check = s(p, "checkStatus");
                if (!"1".equals(check) && !"2".equals(check)) throw no("请选择审核状态");
                if (s(p, "checkOpinion").isEmpty()) throw no("请输入审核意见");
                JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                if (goods && !s(p, "afterType").isEmpty()) r.addProperty("afterType", s(p, "afterType"));
                if ("1".equals(check) && "2".equals(s(r, "afterType"))) {
                    double online = goods ? d(p, "onlineMoneyFirst") + d(p, "onlineMoneyFinal") : 0;
                    double offline = goods ? d(p, "offlineMoney") : d(p, "refundMoney");
                    if (online < 0 || offline < 0 || online + offline <= 0 || online + offline > paid(o) + 0.005) {
                        throw no("退款金额应大于0且不超过已付金额" + String.format("%.2f", paid(o)) + "元");
                    }
                    r.addProperty("onlineMoneyFirst", goods ? d(p, "onlineMoneyFirst") : 0);
                    r.addProperty("onlineMoneyFinal", goods ? d(p, "onlineMoneyFinal") : 0);
                    r.addProperty("offlineRefundMoney", offline);
                    r.addProperty("refundMoney", round2(online + offline));
                }
                r.addProperty("checkStatus", check);
                r.addProperty("checkOpinion", s(p, "checkOpinion"));
                r.addProperty("checkTime", now());
                if ("2".equals(check)) o.addProperty("afterStatus", "0");
                st.message(i(r, "uid"), "售后审核", "订单" + s(o, "orderCode") + "的售后申请" + ("1".equals(check) ? "已通过审核" : "被拒绝：" + s(p, "checkOpinion")));
                return null;
            }
            case "api/seller/refund/app/getRefundCheckForLast.ns": {
                JsonObject r = refund(st, s(p, "refundId"), uid);
                JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                JsonObject v = r.deepCopy();
                boolean finalPaid = finalPaid(o);
                boolean firstOnline = !"1".equals(s(o, "firstType"));
                boolean finalOnline = !"1".equals(s(o, "finalType"));
                v.addProperty("onlineMoneyFirst", firstOnline ? d(o, "firstMoney") : 0);
                v.addProperty("onlineMoneyFinal", finalPaid && finalOnline ? d(o, "finalMoney") : 0);
                v.addProperty("offlineMoney", (firstOnline ? 0 : d(o, "firstMoney")) + (finalPaid && !finalOnline ? d(o, "finalMoney") : 0));
                v.add("imgs", st.images(s(r, "picIds"), false));
                return v;
            }
            case "api/seller/refund/app/getRefundAffirm.ns": {
                JsonObject r = refund(st, s(p, "refundId"), uid);
                JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                JsonObject v = r.deepCopy();
                v.addProperty("onlineFirstType", s(o, "firstType"));
                v.addProperty("onlineFinalType", s(o, "finalType"));
                v.addProperty("firstTradeNo", s(o, "firstTradeNo"));
                v.addProperty("finalTradeNo", s(o, "finalTradeNo"));
                v.addProperty("offlineRefundMoney", d(r, "offlineRefundMoney"));
                return v;
            }
            case "api/seller/refund/app/updateRefundAffirm.ns": {
                JsonObject r = refund(st, s(p, "refundId"), uid);
                if (i(r, "sid") != uid || !"1".equals(s(r, "checkStatus")) || !"2".equals(s(r, "afterType"))) throw no("该售后申请不能退款");
                String voucher = s(p, "offlineRefundVoucher").replace("null", "");
                if (d(r, "offlineRefundMoney") > 0 && s(p, "offlineRefundAccount").isEmpty()) throw no("请输入退款账户");
                if (d(r, "offlineRefundMoney") > 0 && voucher.isEmpty()) throw no("请上传退款凭证");
                JsonObject o = st.find("orders", "orderId", s(r, "orderId"));
                r.addProperty("offlineRefundAccount", s(p, "offlineRefundAccount"));
                r.addProperty("offlineRefundVoucher", st.fileUrl(voucher));
                r.addProperty("checkStatus", "3");
                r.addProperty("realMoney", d(r, "refundMoney"));
                r.addProperty("refundTime", now());
                o.addProperty("orderStatus", "9");
                o.addProperty("pactStatus", "4");
                o.addProperty("afterStatus", "2");
                st.message(i(r, "uid"), "退款成功", "订单" + s(o, "orderCode") + "已退款" + String.format("%.2f", d(r, "refundMoney")) + "元，订单已终止");
                return null;
            }

            // ---- seller funds ----
            case "api/seller/app/getFetchList.ns": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : st.where("funds", x -> i(x, "uid") == uid)) {
                    JsonObject v = f.deepCopy();
                    JsonObject o = st.find("orders", "orderId", s(f, "orderId"));
                    if (o != null) {
                        int status = State.num(s(o, "orderStatus"), 0);
                        v.addProperty("receiptType", status == 9 ? "2" : status >= 7 ? "1" : "0");
                    }
                    rows.add(v);
                }
                Collections.reverse(rows);
                JsonObject out = page(rows, p);
                out.addProperty("total", "" + rows.size());
                out.addProperty("money", balance(st, uid));
                out.addProperty("sname", s(me, "company"));
                out.addProperty("headUrl", s(me, "mpicUrl").isEmpty() ? s(me, "headUrl") : s(me, "mpicUrl"));
                return out;
            }
            case "api/seller/app/getFatchBank.ns": {
                JsonObject out = new JsonObject();
                out.addProperty("bank", s(me, "bank"));
                out.addProperty("bankCode", s(me, "bankcode"));
                out.addProperty("name", s(me, "company"));
                out.addProperty("idcard", s(me, "legalIdcard"));
                out.addProperty("phone", s(me, "phone"));
                out.addProperty("totalMoney", balance(st, uid));
                out.addProperty("addMoney", "0");
                out.addProperty("putCharge", d(st.platform, "putCharge"));
                return out;
            }
            case "api/seller/app/saveFatchApply.ns": {
                if (s(me, "dealPwd").isEmpty()) throw no("请先设置交易密码");
                if (!s(me, "dealPwd").equals(s(p, "dealPwd"))) throw no("交易密码错误");
                if (s(me, "bankcode").length() <= 12) throw no("尚未绑定银行卡");
                if (!s(me, "company").equals(s(p, "name"))) throw no("开户名不一致");
                double money = d(p, "fetchMoney");
                if (money <= 0 || money > balance(st, uid) + 0.005) throw no("提现金额应大于0且不超过可提现金额");
                JsonObject fund = new JsonObject();
                fund.addProperty("uid", uid);
                fund.addProperty("dealType", 2);
                fund.addProperty("dealMoney", String.format("%.2f", money));
                fund.addProperty("payType", "4");
                fund.addProperty("putForward", String.format("%.2f", money - d(st.platform, "putCharge")));
                st.insert("funds", "oid", fund);
                return null;
            }

            // ---- messages ----
            case "api/user/app/getSysMsgList.ns":
            case "api/user/app/getMyMsgList.ns":
            case "api/seller/app/getMyMsgList.ns": {
                int to = path.contains("Sys") ? 0 : uid;
                List<JsonObject> rows = st.where("messages", m -> i(m, "uid") == to);
                Collections.reverse(rows);
                return page(rows, p);
            }
            default:
                throw new State.Refused("404", "接口不存在");
        }
    }

    /** Fills the derived fields of a contract/order row (codes, amounts, flags) where unset. */
    static void completeOrder(JsonObject o) {
        String status = s(o, "orderStatus");
        int stage = State.num(status, 0);
        fill(o, "createTime", now());
        fill(o, "pactId", i(o, "orderId"));
        fill(o, "pactCode", "HT" + code(o, "orderId"));
        fill(o, "pactName", "钢构件购销合同");
        fill(o, "pactStatus", status.isEmpty() ? "1" : "9".equals(status) ? "4" : "2");
        fill(o, "bothStatus", status.isEmpty() ? 0 : 2);
        double money = d(o, "pactMoney");
        double first = round2(money * d(o, "firstRate"));
        fill(o, "finalRate", round2(1 - d(o, "firstRate")));
        fill(o, "pactFirstMoney", first);
        fill(o, "pactFinalMoney", round2(money - first));
        fill(o, "orderMoney", money);
        fill(o, "firstMoney", first);
        fill(o, "finalMoney", round2(money - first));
        fill(o, "isFillPact", "1");
        fill(o, "isFillOrder", "0");
        fill(o, "afterStatus", "0");
        for (String flag : new String[]{"isHasten", "isExpedite", "isDelayRec"}) fill(o, flag, "1");
        if (stage > 0) {
            fill(o, "orderCode", "DD" + code(o, "orderId"));
            fill(o, "isFirst", stage == 1 ? "1" : "0");
            fill(o, "isFinal", stage >= 2 && stage <= 4 ? "1" : "0");
        }
        if (stage >= 2) fill(o, "firstType", "1");
        if (stage >= 5 && stage != 9) fill(o, "finalType", "1");
    }

    private static void fill(JsonObject o, String key, Object value) {
        if (o.has(key)) return;
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, value.toString());
    }

    /** Date of creation and id, e.g. 20240105 + 1003. */
    static String code(JsonObject row, String idKey) {
        return s(row, "createTime").replaceAll("\\D", "").substring(0, 8) + s(row, idKey);
    }

    private static void checkPassword(JsonObject p) {
        if (s(p, "pwd").length() < 6) throw no("密码不能少于6位");
        if (!s(p, "pwd").equals(s(p, "rpwd"))) throw no("两次输入的密码不一致");
    }

    /** The identity check: name, phone and an 18-character ID number with a valid check digit. */
    private static void checkIdentity(String name, String idNo, String phone) {
        if (name.isEmpty()) throw no("请输入姓名");
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号码");
        idNo = idNo.toUpperCase();
        if (!idNo.matches("\\d{17}[\\dX]")) throw no("身份证号码有误");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (idNo.charAt(k) - '0') * weights[k];
        if ("10X98765432".charAt(sum % 11) != idNo.charAt(17)) throw no("身份证号码有误");
    }

    /** Copies a company form onto a user, with the region names of its codes. */
    private static void saveCompany(State st, JsonObject u, JsonObject form) {
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            if (!LOCKED.contains(e.getKey()) && !e.getValue().isJsonNull()) u.add(e.getKey(), e.getValue());
        }
        u.addProperty("provinceName", st.region(s(u, "province")));
        u.addProperty("ctyeName", st.region(s(u, "ctye")));
        u.addProperty("areaName", st.region(s(u, "area")));
    }

    /** A user's company record as CompInfoBean, CompanyInfoBean and UserInfoCompany read it. */
    private static JsonObject company(State st, JsonObject u) {
        JsonObject v = State.view(u);
        v.addProperty("companyId", i(u, "uid"));
        String[] licenses = (s(u, "licenseUrls") + ",,").split(",", -1);
        // A missing licence is absent (null in the beans), as the forms test for null
        if (!licenses[0].replace("null", "").isEmpty()) v.addProperty("licenseUrl", licenses[0]);
        if (!licenses[1].replace("null", "").isEmpty()) v.addProperty("license2Url", licenses[1]);
        if (!licenses[2].replace("null", "").isEmpty()) v.addProperty("license3Url", licenses[2]);
        v.addProperty("email", s(u, "linkEmail"));
        v.addProperty("bankCode", s(u, "bankcode"));
        v.add("imgs", st.images(s(u, "imgIds"), true));
        v.remove("compType");
        if (!s(u, "compType").isEmpty()) v.addProperty("compType", State.num(s(u, "compType"), 0));
        v.addProperty("compRegistMoney", d(u, "compRegistMoney"));
        return v;
    }

    /** Certified sellers as the seller lists read them. */
    private static List<JsonObject> sellers(State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.where("users", x -> "2".equals(s(x, "memberType")) && "1".equals(s(x, "isCheck")))) out.add(card(st, u));
        return out;
    }

    private static JsonObject card(State st, JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("uid", s(u, "uid"));
        v.addProperty("sname", s(u, "company"));
        v.addProperty("address", s(u, "compAddress"));
        v.addProperty("area", s(u, "provinceName") + s(u, "ctyeName"));
        v.addProperty("url", s(u, "mpicUrl"));
        v.addProperty("mpicUrl", s(u, "mpicUrl"));
        double score = d(u, "compScore");
        List<JsonObject> scores = st.where("evaluations", x -> s(x, "sid").equals(s(u, "uid")));
        if (!scores.isEmpty()) {
            score = 0;
            for (JsonObject x : scores) score += d(x, "score");
            score = Math.round(score * 10 / scores.size()) / 10.0;
        }
        v.addProperty("compScore", "" + score);
        return v;
    }

    private static JsonObject banners(State st, String adType, String deviceType) {
        JsonObject out = new JsonObject();
        out.add("list", new Gson().toJsonTree(st.where("banners",
                b -> s(b, "adType").equals(adType) && s(b, "deviceType").equals(deviceType))));
        return out;
    }

    private static JsonObject collect(State st, JsonObject me, String sid) {
        List<JsonObject> found = st.where("collects", c -> s(c, "uid").equals(s(me, "uid")) && s(c, "sid").equals(sid));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A row of the user's own, or a refusal naming what is missing. */
    private static JsonObject mine(State st, String table, String key, String id, int uid, String what) {
        JsonObject row = st.need(table, key, id, what);
        if (i(row, "uid") != uid) throw no(what + "不存在");
        return row;
    }

    private static void setDefaultAddress(State st, JsonObject a) {
        for (JsonObject x : st.where("addresses", x -> s(x, "uid").equals(s(a, "uid")))) x.addProperty("isDefault", x == a ? "0" : "1");
    }

    private static String address(State st, JsonObject e) {
        JsonObject a = st.find("addresses", "addressId", s(e, "detailAddress"));
        return a == null ? "" : s(a, "areaStr") + s(a, "detailAdress");
    }

    /** The enquiry's parts joined with the buyer's part records, processNum = the count asked. */
    private static List<JsonObject> parts(State st, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e == null || !e.has("parts")) return out;
        for (JsonElement item : e.getAsJsonArray("parts")) {
            JsonObject part = st.find("parts", "partId", s(item.getAsJsonObject(), "partId"));
            if (part == null) continue;
            JsonObject v = part.deepCopy();
            v.addProperty("processNum", i(item.getAsJsonObject(), "num"));
            out.add(v);
        }
        return out;
    }

    private static boolean invited(JsonObject e, int sid) {
        for (JsonElement x : e.getAsJsonArray("sellers")) if (x.getAsInt() == sid) return true;
        return false;
    }

    private static JsonObject offer(State st, JsonObject e, int sid) {
        List<JsonObject> found = st.where("offers", x -> s(x, "eid").equals(s(e, "eid")) && i(x, "sid") == sid);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The seller's view of an enquiry: 1 not quoted, 2 quoted, 3 won, 4 not won. */
    private static String sellerStatus(State st, JsonObject e, int sid) {
        JsonObject offer = offer(st, e, sid);
        if ("1".equals(s(e, "status"))) return offer == null ? "1" : "2";
        boolean won = "1".equals(s(offer, "isWin"))
                || !st.where("orders", o -> s(o, "eid").equals(s(e, "eid")) && i(o, "sid") == sid).isEmpty();
        return won ? "3" : "4";
    }

    private static String couponStatus(JsonObject c) {
        String period = s(c, "period");
        String end = period.substring(period.indexOf('-') + 1);
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        return "1".equals(s(c, "status")) && end.compareTo(today) < 0 ? "4" : s(c, "status");
    }

    private static boolean usable(JsonObject c, double money, String sid) {
        return "1".equals(couponStatus(c)) && d(c, "useConfine") <= money
                && ("-1".equals(s(c, "useRange")) || s(c, "useRange").equals(sid));
    }

    private static JsonObject coupon(State st, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("status", couponStatus(c));
        // CouponBean reads sid as a number: 0 (no one seller) for a coupon valid at every seller.
        v.addProperty("sid", "-1".equals(s(c, "useRange")) ? 0 : i(c, "useRange"));
        v.addProperty("sname", "-1".equals(s(c, "useRange")) ? "" : s(st.userById(s(c, "useRange")), "company"));
        return v;
    }

    private static List<JsonObject> deals(State st, int uid, boolean seller) {
        return st.where("orders", o -> i(o, seller ? "sid" : "uid") == uid);
    }

    private static int count(List<JsonObject> rows, String key, String value) {
        int n = 0;
        for (JsonObject row : rows) if (s(row, key).equals(value)) n++;
        return n;
    }

    /** A contract or order row as the beans read it. */
    private static JsonObject dealView(State st, JsonObject o, boolean seller) {
        JsonObject v = o.deepCopy();
        JsonObject sel = st.userById(s(o, "sid"));
        v.addProperty("enquiryTitle", s(st.find("enquiries", "eid", s(o, "eid")), "enquiryTitle"));
        v.addProperty("uPhone", s(st.userById(s(o, seller ? "uid" : "sid")), "phone"));
        v.addProperty("sName", s(sel, "company"));
        v.addProperty("supplier", s(sel, "company"));
        v.addProperty("sUrl", s(sel, "mpicUrl"));
        v.addProperty("signatureUrl", st.base + "pact/" + s(o, "pactId") + ".pdf");
        v.addProperty("pactUrl", st.base + "pact/" + s(o, "pactId") + ".pdf");
        return v;
    }

    /** An order or contract the user is a party to. */
    private static JsonObject deal(State st, String id, int uid) {
        JsonObject o = st.need("orders", "orderId", id, "订单");
        if (i(o, "uid") != uid && i(o, "sid") != uid) throw no("订单不存在");
        return o;
    }

    /** A contract in the signing stage, of this user as buyer ("uid") or seller ("sid"). */
    private static JsonObject pact(State st, String id, int uid, String side) {
        JsonObject o = st.need("orders", "pactId", id, "合同");
        if (i(o, side) != uid) throw no("合同不存在");
        if (!"1".equals(s(o, "pactStatus"))) throw no("合同不在签订阶段");
        return o;
    }

    /** An order of this user as buyer or seller, in the given status (null: any). */
    private static JsonObject order(State st, String id, int uid, String side, String status) {
        JsonObject o = st.need("orders", "orderId", id, "订单");
        if (i(o, side) != uid || s(o, "orderStatus").isEmpty()) throw no("订单不存在");
        if (status != null && !status.equals(s(o, "orderStatus"))) throw no("当前订单状态不允许该操作");
        return o;
    }

    private static JsonObject refund(State st, String id, int uid) {
        JsonObject r = st.need("refunds", "refundId", id, "售后申请");
        if (i(r, "uid") != uid && i(r, "sid") != uid) throw no("售后申请不存在");
        return r;
    }

    /** An after-sales record still in progress (awaiting review, or approved and awaiting the refund). */
    private static boolean open(JsonObject r) {
        return "0".equals(s(r, "checkStatus")) || "1".equals(s(r, "checkStatus")) && "2".equals(s(r, "afterType"));
    }

    /** Money the seller has confirmed for this order. */
    private static double paid(JsonObject o) {
        return ("0".equals(s(o, "isFirst")) ? d(o, "firstMoney") : 0) + (finalPaid(o) ? d(o, "finalMoney") : 0);
    }

    private static boolean finalPaid(JsonObject o) {
        int stage = State.num(s(o, "orderStatus"), 0);
        return !s(o, "finalConfirmTime").isEmpty() || stage >= 5 && stage <= 8;
    }

    private static double balance(State st, int uid) {
        double sum = 0;
        for (JsonObject f : st.where("funds", x -> i(x, "uid") == uid)) sum += i(f, "dealType") == 2 ? -d(f, "dealMoney") : d(f, "dealMoney");
        return round2(sum);
    }

    private static String hash(String algorithm, String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
