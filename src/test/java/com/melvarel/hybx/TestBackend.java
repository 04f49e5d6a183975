package com.melvarel.hybx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.http.UrlConfig;
import com.melvarel.hybx.hybx_lib.core.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/** Starts the backend stand-in once and points the app's three servers at it, before the first request. */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() {
        BackendServer server = BackendServer.shared();
        UrlConfig.apiUrl = server.url();
        UrlConfig.userUrl = server.url();
        UrlConfig.mapiUrl = server.url();
        UrlConfig.qqApiUrl = server.url();
        // nothing leaves this machine: a connection to any other host (a payment SDK's cashier) is refused at once
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // a fresh event bus: screens that earlier tests left open would still take its events
        try {
            Field subject = RxBus.class.getDeclaredField("subject");
            subject.setAccessible(true);
            subject.set(RxBus.getInstance(), new SerializedSubject<>(PublishSubject.create()));
            // ButterKnife takes one click per frame through a static flag that a main-looper post sets back;
            // a test that ends before that post runs would leave the next test's clicks off
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // as on a fresh start, no user is in memory (UserPrefs, where the login is kept, start empty)
        UserManager.getInstance().setUser(null);
        return server;
    }

    /** Idles the main looper until the condition holds (replies arrive on OkHttp's threads), about 5 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 250);
    }

    /**
     * Clicks the view until it starts a screen of the type, skipping others started before, and returns that
     * screen's intent: a control whose page still waits for a reply does nothing, and a user taps again.
     */
    public static Intent clickUntilStarted(View v, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 500);
        return found[0];
    }

    public static void waitFor(Callable<Boolean> condition, int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        StringBuilder paths = new StringBuilder();
        for (BackendServer.Request r : BackendServer.shared().log) {
            paths.append(' ').append(r.path);
        }
        throw new AssertionError("timed out; requests:" + paths);
    }
}
