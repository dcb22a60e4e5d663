package ru.tinkoff.core.components.nfc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Помощник для работы с NFC. Позволяет получать данные с NFC меток в виде {@link Bundle}
 * <p>
 * Класс устроен таким образом, что в нужном такте жизненного цикла Activity
 * следует вызвать соответствующие методы: {@link #enable()} или {@link #disable()}.
 * <p>
 * Порядок действий для настройки модуля:
 * <ul>
 *     <li>вызвать фабричный метод {@link #create(AppCompatActivity, NfcCallback)}.
 *     Или метод {@link #createBound(AppCompatActivity, NfcCallback)} для связывания с событиями Activity</li>
 *     <li>
 *         Вызвать в родительском {@link AppCompatActivity}
 *         метод {@link #enable()} в onResume(),
 *         {@link #disable()} в onPause()
 *         и {@link #release()} в onDestroy(), если не используется {@link #createBound(AppCompatActivity, NfcCallback)}
 *     </li>
 * </ul>
 */
public class NfcHelper {

    private final BundleParser<Bundle> bundleParser;
    private final TagBundleReader tagReader;

    private Handler workerHandler;
    private CallbackHandler callbackHandler;
    private boolean workerRunning;

    private AppCompatActivity activity;
    private NfcCallback callback;
    private NfcAdapter adapter;
    private PendingIntent tagIntent;
    private boolean lifecycleBound;

    /**
     * Предоставляет методы для коллбеков об утсроуствах и действиях с ним
     */
    public interface NfcCallback {

        /** При ошибке чтения данных */
        void onError(Exception e);

        /** При отсутствии Nfc-адаптера на устройстве */
        void onNoAdapter();

        /** Если адаптер Nfc выключен */
        void onAdapterDisabled();

        /** При приеме данных */
        void onTagRead(Bundle bundle);
    }

    /**
     * Construction goes through create or createBound, which fill in the activity, callback and
     * intent.
     */
    private NfcHelper() {
        this.bundleParser = new DefaultBundleParser();
        this.tagReader = new TagBundleReader();
        this.workerRunning = false;
        this.lifecycleBound = false;
    }

    /** Создает помощника для работы с NFC */
    public static NfcHelper create(AppCompatActivity activity, NfcCallback callback) {
        NfcHelper helper = new NfcHelper();
        helper.activity = activity;
        helper.callback = callback;
        helper.callbackHandler = new CallbackHandler(callback);
        // From Android 12 the PendingIntent must be mutable so the system can add the tag extra to
        // it when dispatching.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // The package is set so the broadcast goes only to this app's receiver.
        Intent intent = new Intent(NFC_ACTION).setPackage(activity.getPackageName());
        helper.tagIntent = PendingIntent.getBroadcast(activity, 0, intent, flags);
        return helper;
    }

    /** Создает связанного с lifecycle активности помощника */
    public static NfcHelper createBound(AppCompatActivity activity, NfcHelper.NfcCallback callback) {
        NfcHelper helper = create(activity, callback);
        helper.lifecycleBound = true;
        activity.getLifecycle().addObserver(helper.lifecycleObserver);
        return helper;
    }

    /**
     * Runs on the worker thread. Returning true marks the message as handled.
     */
    private boolean handleWorkerMessage(Looper workerLooper, Message msg) {
        if (msg.what == MSG_TAG) {
            readTag((Tag) msg.obj);
            return true;
        } else if (msg.what == MSG_EXIT) {
            // Messages still queued behind the exit signal are dropped.
            workerLooper.quit();
            return true;
        }
        return false;
    }

    private void readTag(Tag tag) {
        try {
            Bundle bundle = tagReader.read(tag, bundleParser);
            // The result goes to the main-thread handler, so callbacks never run on the worker
            // thread.
            callbackHandler.obtainMessage(MSG_SUCCESS, bundle).sendToTarget();
        } catch (Exception e) {
            callbackHandler.obtainMessage(MSG_ERROR, e).sendToTarget();
        }
    }

    private void postTag(Tag tag) {
        // The handler is null before enable and after disable. Tags arriving then are ignored.
        if (workerHandler != null) {
            workerHandler.obtainMessage(MSG_TAG, tag).sendToTarget();
        }
    }

    //region Lifecycle state events

    /** Освобождение ресурсов */
    public void release() {
        if (lifecycleBound) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
        activity = null;
        callback = null;
        callbackHandler.callback = null;
        callbackHandler.removeCallbacksAndMessages(null);
    }

    /** Включение работы с NFC-адаптером */
    public void enable() {
        // If the adapter is missing or off, enable returns before starting the worker.
        // workerRunning stays false, so disable does nothing.
        adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            if (callback != null) {
                callback.onNoAdapter();
            }
            return;
        }
        if (!adapter.isEnabled()) {
            if (callback != null) {
                callback.onAdapterDisabled();
            }
            return;
        }

        IntentFilter tagReceiverFilter = new IntentFilter();
        tagReceiverFilter.addAction(NFC_ACTION);
        // The exported flag only exists from API 33. The receiver is not exported, so it gets only
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(tagReceiver, tagReceiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(tagReceiver, tagReceiverFilter);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        // Each inner array is one alternative, so a tag with any of NfcA, NfcB or IsoDep matches.
        // Foreground dispatch needs a resumed activity, which is why this runs in onResume.
        adapter.enableForegroundDispatch(activity, tagIntent, new IntentFilter[]{filter}, new String[][]{
                {NfcA.class.getName()},
                {NfcB.class.getName()},
                {IsoDep.class.getName()}
        });

        // метки читаются в отдельном потоке, результат отдается в главный поток
        HandlerThread thread = new HandlerThread("nfc-thread");
        thread.start();
        // getLooper blocks until the new thread has prepared its looper.
        Looper looper = thread.getLooper();
        workerHandler = new Handler(looper, msg -> handleWorkerMessage(looper, msg));
        // This is set last, only after the dispatch, receiver and worker are all in place. disable
        // relies on it to undo exactly that setup.
        workerRunning = true;
    }

    /** Отключение работы с NFC-адаптером */
    public void disable() {
        if (workerRunning) {
            // Dispatch stops before the exit signal is sent. Tags already queued ahead of the exit
            // are still read.
            adapter.disableForegroundDispatch(activity);
            activity.unregisterReceiver(tagReceiver);
            workerHandler.obtainMessage(MSG_EXIT).sendToTarget();
            workerHandler = null;
            workerRunning = false;
        }
    }
    //endregion

    //region Сообщения для обработчиков
    private static final int MSG_TAG = 1;     // payload: tag - прочитанная метка
    /**
     * MSG_TAG and MSG_SUCCESS share the value 1. They go to different handlers, so the values
     * never clash.
     */
    private static final int MSG_EXIT = 0;    // здесь просто сигнал на завершение работы
    private static final int MSG_SUCCESS = 1; // payload: bundle - полученное содержимое
    private static final int MSG_ERROR = 2;   // payload: ex - произошедшая ошибка
    //endregion

    //region Lifecycle observer
    /** Подключение события жизненного цикла активити и удаление ресурсов */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void resume() {
            enable();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void pause() {
            disable();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void destroy() {
            release();
        }
    };
    //endregion

    //region Receivers

    private final BroadcastReceiver tagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcHelper.this.postTag(tag);
        }
    };
    //endregion

    private static class CallbackHandler extends Handler {

        NfcCallback callback;

        public CallbackHandler(NfcCallback callback) {
            // The main looper is used so results arrive on the UI thread wherever the helper was
            // created.
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (callback == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SUCCESS:
                    callback.onTagRead((Bundle) msg.obj);
                    break;
                case MSG_ERROR:
                    callback.onError((Exception) msg.obj);
                    break;
            }
        }
    }

    /**
     * The PendingIntent and the receiver filter must use this same action.
     */
    private static final String NFC_ACTION = "NEW_TAG";
}
