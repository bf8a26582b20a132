package com.renvato.net;

import android.app.Activity;

import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.CreateOrderDto;
import com.renvato.net.common.dto.LoginDto;
import com.renvato.net.common.vo.LoginVO;
import com.renvato.net.common.vo.OrderVO;
import com.renvato.net.common.vo.ProductVO;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.event.AutoLoginEvent;
import com.renvato.net.event.PayEvent;
import com.renvato.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Login and payment calls; each runs on the network thread and answers with an EventBus post.
 */
public class InterfaceManager {
    private static final String KEY_LOGIN_DATE = "loginDate";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * A fresh proxy per call; it holds no state.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginInterface {

        /**
         * Logs in once a day (the cached login data serves the rest of the day), posts AutoLoginEvent.
         */
        public static void autoLogin() {
            AppExecutors.runNetworkIO(() -> {
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                // Reuse needs both today's date and a cached token; with no token the login runs
                // again even on the same day.
                if (today.equals(SharePreferenceUtils.get(KEY_LOGIN_DATE, "")) && CacheUtils.getLoginData().getToken() != null) {
                    EventBus.getDefault().post(new AutoLoginEvent(true));
                    return;
                }
                String deviceId = (String) SharePreferenceUtils.get(KEY_DEVICE_ID, "");
                // The first call makes a random id and keeps it in preferences; later logins send
                // the same id.
                if (deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString();
                    SharePreferenceUtils.put(KEY_DEVICE_ID, deviceId);
                }
                DataResponse<LoginVO> response = api().login(new LoginDto(deviceId));
                // On failure the old login data and date stay, so the next autoLogin tries the
                // server again.
                if (response.success()) {
                    CacheUtils.setLoginData(response.getData());
                    SharePreferenceUtils.put(KEY_LOGIN_DATE, today);
                }
                EventBus.getDefault().post(new AutoLoginEvent(response.success()));
            });
        }

        /**
         * Makes the next autoLogin ask the server again.
         */
        public static void resetLoginDate() {
            // Only the date is cleared; the cached token stays until a successful login replaces
            // it.
            SharePreferenceUtils.put(KEY_LOGIN_DATE, "");
        }
    }

    public static class PayInterface {

        /**
         * Posts the products as an ArrayList (empty on failure).
         */
        public static void getVipList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().productList(new BaseDto());
                // EventBus delivers by class, so subscribers listen for ArrayList; no products and
                // failure both post an empty one.
                EventBus.getDefault().post(response.success() && response.getData() != null
                        ? new ArrayList<>(response.getData()) : new ArrayList<ProductVO>());
            });
        }

        /**
         * Creates an order and hands it to PayDao, whose activity the caller has set; activity and the
         * last two arguments (callers pass "") are not used.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String unused1, String unused2) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> response = api().createOrder(new CreateOrderDto(product.getId(), payType));
                if (response.success()) {
                    // The order reaches PayDao on the main thread; its Alipay branch returns to
                    // the network thread itself. A failed order posts the server's message.
                    AppExecutors.runOnMain(() -> PayDao.getInstance().pay(response.getData(), payType));
                } else {
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(response.getMsg()));
                }
            });
        }
    }
}
