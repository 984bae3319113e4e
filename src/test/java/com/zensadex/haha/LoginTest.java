package com.zensadex.haha;

import com.zensadex.haha.activity.three.PerfectInfoActivity;
import com.zensadex.haha.app.MainApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndIsAskedForAProfile() throws Exception {
        android.app.Activity codeScreen = Host.login("13900000001");
        assertTrue(MainApplication.app.isLogin());
        assertEquals(PerfectInfoActivity.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
