package com.jalvevex.pilot_education;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * The application Robolectric runs the tests with (the manifest's, with "Test" before its name).
 * EventBus's default instance outlives a test in the sandbox: each test starts with a new one, so
 * no screen of an earlier test reacts to this test's events (a login's EVENT_REFRESH_UI).
 */
public class TestPilotApplication extends PilotApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
