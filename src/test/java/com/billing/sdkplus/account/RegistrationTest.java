package com.billing.sdkplus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.billing.sdkplus.ServerTest;
import com.billing.sdkplus.callback.ChannelCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RegistrationTest extends ServerTest {
    private final List<String> codes = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final ChannelCallback callback = (code, user, msg) -> {
        codes.add(code + ":" + msg);
        users.add(user);
    };

    private String register() {
        int before = codes.size();
        UserManager.register(app, callback);
        await(() -> codes.size() > before);
        return codes.get(before);
    }

    @Test
    public void firstRegistrationSavesUserThenLaterOnesLogIn() {
        assertFalse(UserManager.isRegistered(app));
        assertEquals("23:ok", register());
        User user = UserManager.loadUser(app);
        assertTrue(UserManager.isLoggedIn(app));
        assertTrue(server.received.get(0).contains("\"uid\":\"" + user.getUserId() + "\""));
        assertEquals("11:ok", register());
        assertEquals(user.getUserId(), users.get(1).getUserId());
        assertEquals(user.getUserId(), UserManager.loadUser(app).getUserId());
    }

    @Test
    public void serverErrorsGive14() {
        register();
        User user = UserManager.loadUser(app);
        user.setPassword("changed");
        UserManager.saveUser(app, user);
        assertEquals("14:密码错误", register());

        server.stop();
        assertEquals("14:返回信息为空,注册或登录失败!", register());
    }
}
