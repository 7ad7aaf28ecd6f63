package shop;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts of the stand-in server: users, their login tokens and the SMS codes sent to phones.
 */
public class Users {

    public static class User {
        public final String id;
        public String phone = "";
        public String wxOpenId = "";
        public String nickname = "";
        public String fullname = "";
        public String alipay = "";
        public String avatar = "";
        public int vip = 0;
        public double balance = 0;
        /** Shipping addresses (the app's AddressListBean), shared by the areas that ship goods. */
        public final java.util.List<Address> addresses = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    /** A shipping address, field for field the app's AddressListBean. */
    public static class Address {
        public String id = "";
        public String linkman = "";
        public String phone = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public String address = "";
        public String status = "";
        public long gmtCreate = System.currentTimeMillis();

        /** The user's address with this id, or null. */
        public static Address find(User user, String id) {
            for (Address address : user.addresses) {
                if (address.id.equals(id)) {
                    return address;
                }
            }
            return null;
        }
    }

    private final Map<String, User> byId = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 10001;

    /** A new user; it can then sign in with {@link #login}. */
    public synchronized User create() {
        User user = new User(String.valueOf(nextId++));
        user.nickname = "用户" + user.id;
        byId.put(user.id, user);
        return user;
    }

    /** The user with this phone, created on first use. */
    public synchronized User byPhone(String phone) {
        for (User user : byId.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        User user = create();
        user.phone = phone;
        return user;
    }

    /** The user with this WeChat open id, created on first use. */
    public synchronized User byWx(String openId) {
        for (User user : byId.values()) {
            if (openId.equals(user.wxOpenId)) {
                return user;
            }
        }
        User user = create();
        user.wxOpenId = openId;
        return user;
    }

    public User byId(String id) {
        return byId.get(id);
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** A fresh login token for the user. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, user);
        return token;
    }

    public void logout(String token) {
        byToken.remove(token);
    }

    /** Sends (records) a new 6-digit code to the phone and returns it. */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the code is the last one sent to the phone. */
    public boolean checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }
}
