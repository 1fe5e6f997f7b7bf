package com.selviro.brocast;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ToastUtils2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void applicationStartsWithDatabaseServicesAndComponent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HxyjwApplication);
        assertNotNull(HxyjwApplication.getAppComponent().context());
        assertNotNull(HxyjwApplication.getAppComponent().preferences());
        assertEquals(0, HxyjwApplication.getDaoSession().getLablesTypeInfoDao().count());
        assertNotNull(RetrofitService.getLogin("13900000000", "1"));
    }

    @Test
    public void loginWithSmsCodeIsStoredAndWrongCodeShowsServerMessage() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        RetrofitService.getVerificationCode("13900000001").subscribe(observer(result));
        Backend.await(() -> result.get() != null);

        result.set(null);
        RetrofitService.getLogin("13900000001", "wrong").subscribe(observer(result));
        Backend.await(() -> result.get() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        result.set(null);
        RetrofitService.getLogin("13900000001", server.accounts.lastCode("13900000001")).subscribe(observer(result));
        Backend.await(() -> result.get() != null);
        PrefStore.saveLoginInfo((LoginInfo) result.get());
        assertEquals(((LoginInfo) result.get()).getToken(), PrefStore.getToken());
        assertEquals("13900000001", PrefStore.getMobile());
    }

    /** Subscribes as the app's presenters do: errors are shown as a toast. */
    private static <T> CommonObserver<T> observer(final AtomicReference<Object> result) {
        return new CommonObserver<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            protected void onError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
                result.set(ex);
            }

            @Override
            public void onCompleted() {
            }
        };
    }
}
