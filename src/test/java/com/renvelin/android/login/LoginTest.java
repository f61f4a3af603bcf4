package com.renvelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renvelin.android.AppTest;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.User;

import io.realm.Realm;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void seedTraineeLogsInAndOpensMain() {
        MainActivity main = login("trainee", "trainee-pw");
        System.out.println(backend().requests());
        User user = Realm.getDefaultInstance().where(User.class).findFirst();
        assertNotNull(user);
    }
}
