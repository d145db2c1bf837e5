package com.fennoto.fly.hengli;

import static org.junit.Assert.assertEquals;

import com.peldevo.baselib.base.BaseLibApp;
import com.peldevo.baselib.bean.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseLibApp.class)
public class BuildWiringTest {

    @Test
    public void appResourcesAndPreferencesWork() {
        assertEquals("钢易通", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        SPUtils.getInstance().setString("k", "v");
        assertEquals("v", SPUtils.getInstance().getString("k", null));
    }
}
