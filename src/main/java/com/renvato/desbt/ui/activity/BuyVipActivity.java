/*
 * Lets the user pick a VIP product, pay for it through WeChat or Alipay, and then confirm the
 * purchase by polling the server. initView registers the activity on the EventBus, sets up the pay
 * buttons and the product list, and requests the products. The list arrives later in vipListEvent,
 * which preselects the middle product. A pay button hands the selected product to
 * PayInterface.pay, and a successful PayEvent carrying an order number starts a background thread
 * that polls the order until it reaches a final status and then posts a PayResultEvent.
 * payResultEvent shows the success dialog, which resets the login data and finishes with
 * RESULT_OK.
 */
package com.renvato.desbt.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.platform.comapi.util.NetworkUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvato.desbt.databinding.ActivityBuyVipBinding;
import com.renvato.desbt.ui.adapter.BuyAdapter;
import com.renvato.desbt.utils.ActivityStyleUtils;
import com.renvato.net.BaseDto;
import com.renvato.net.CacheUtils;
import com.renvato.net.DataResponse;
import com.renvato.net.HttpUtils;
import com.renvato.net.InterfaceManager.LoginInterface;
import com.renvato.net.InterfaceManager.PayInterface;
import com.renvato.net.Linq;
import com.renvato.net.PayDao;
import com.renvato.net.TimeUnitEnum;
import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.OrderStatusDto;
import com.renvato.net.common.vo.LoginVO;
import com.renvato.net.common.vo.OrderVO;
import com.renvato.net.common.vo.ProductVO;
import com.renvato.net.common.vo.UserFeatureVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.event.AutoLoginEvent;
import com.renvato.net.event.PayEvent;
import com.renvato.net.event.PayResultEvent;
import com.yuli.shijingdituo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipActivity extends BaseActivity<ActivityBuyVipBinding> implements View.OnClickListener, IWXAPIEventHandler {

    private BuyAdapter buyAdapter;
    /**
     * WeChat API object built in initWechatPay and handed to PayDao before every payment.
     */
    private IWXAPI api;

    /**
     * Keeps the polling thread looping. The main thread sets it to true before starting the
     * thread, and the thread clears it once a PAID, REFUNDED or CLOSED status arrives.
     */
    private AtomicBoolean shouldLoading = new AtomicBoolean();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView() {
        super.initView();

        ActivityStyleUtils.apply(this, 0);
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        viewBinding.btWechat.setOnClickListener(this);
        viewBinding.btAliy.setOnClickListener(this);

        initWechatPay();
        initPayButtonState();
        // The adapter must exist before the product request, because vipListEvent writes the
        // default selection into buyAdapter.
        initRecyclerView();
        getVipList();

        // This is only an informational toast; the product list still loads and the user can still
        // pay.
        if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            Toast.makeText(this, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Adapter click callback that refreshes the per-day price label for the tapped product.
     */
    private void onProductSelected(ProductVO productVO) {
        if (productVO.getPrice() != null) {
            processPriceAverage(productVO);
        }
    }

    // Polls the order status in the background until the order leaves the pending state
    private void getOrderStatus(String orderNo) {
        // The progress shown here stays up until payResultEvent closes it, after the polling
        // thread posts its final PayResultEvent.
        showProgress();
        shouldLoading.set(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);

                while (shouldLoading.get()) {
                    DataResponse<OrderVO> dataResponse = apiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO data = dataResponse.getData();
                    if (dataResponse.success()) {
                        switch (data.getPayStatus()) {

                            // A pending order waits three seconds before the next status request;
                            // an interruption is only logged and polling goes on.
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;

                            // REFUNDED and CLOSED stop the loop and post a failed result whose
                            // text payResultEvent shows as a toast.
                            case REFUNDED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));

                                break;
                            case PAID:
                                shouldLoading.set(false);
                                // After payment the user's features are fetched again and stored
                                // in the cached login data, so later CacheUtils.canUse checks see
                                // the new VIP rights. The success event is posted only after the
                                // cache is updated.
                                DataResponse<List<UserFeatureVO>> featureDataResponse = apiService.userFeatures(new BaseDto());
                                if(featureDataResponse.success()){
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(featureDataResponse.getData());
                                    CacheUtils.setLoginData(loginData);
                                    // The event is posted from this worker thread; the
                                    // ThreadMode.MAIN subscribers receive it on the main thread.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }

                                break;
                        }
                    }
                }

            }
        }).start();

    }

    /**
     * The products come back asynchronously as an ArrayList<ProductVO> event handled by
     * vipListEvent, which closes this progress. The retry dialog calls this method as well.
     */
    private void getVipList() {
        showProgress();
        PayInterface.getVipList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipListEvent(ArrayList<ProductVO> products) {
        if (products != null && products.size() > 0) {
            // Preselects the middle product. With 3 products, 3 / 2 = 1 selects the second; with
            // 4, index 2 selects the third. The selection is set before setData so the adapter
            // shows it on first bind.
            int position = products.size() / 2;
            buyAdapter.setSelectedProduct(products.get(position));
            buyAdapter.setSelectedPosition(position);
            processPriceAverage(products.get(position));
            setData(products);
        } else {
            // A null or empty list offers the retry dialog, unless the activity is already
            // closing.
            if (!isFinishing()) {
                showGetDataFail();
            }
        }
        closeProgress();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent autoLoginEvent) {
        closeProgress();
        // After a successful auto-login the product list is requested again; a failed login closes
        // the screen.
        if (autoLoginEvent != null && autoLoginEvent.isSuccess()) {
            PayInterface.getVipList();
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // Only a successful pay event carries an order number to poll. The "" + concatenation
        // turns a null message into the text "null" instead of failing.
        if (event.isSucceed()) {
            getOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent resultEvent) {
        // Closes the progress opened by getOrderStatus for both the success and failure results.
        closeProgress();
        if (resultEvent != null) {
            if (resultEvent.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, "" + resultEvent.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button maps to its app payment type; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btWechat:
                payVip(PayTypeEnum.WXPAY_APP);
                break;
            case R.id.btAliy:
                payVip(PayTypeEnum.ALIPAY_APP);
                break;
        }
    }

    private void initPayButtonState() {
        // WeChat is shown only when the wxappId config is non-empty and WeChat is installed.
        // Alipay is shown unless disableAlipay is true.
        boolean wechatAppNotConfiged = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);

        viewBinding.btWechat.setVisibility(View.GONE);
        viewBinding.btAliy.setVisibility(View.GONE);
        boolean wechatStatus = true;
        boolean alipayStatus = !disableAlipay;
        if (wechatAppNotConfiged) {
            wechatStatus = false;
        } else {
            wechatStatus = isWxInstall();
        }
        viewBinding.btWechat.setVisibility(wechatStatus ? View.VISIBLE : View.GONE);
        viewBinding.btAliy.setVisibility(alipayStatus ? View.VISIBLE : View.GONE);

        // Always leave at least one pay button visible
        if (!wechatStatus && !alipayStatus) {
            // The fallback is Alipay even when it is disabled. For example, an empty wxappId with
            // disableAlipay true gives both statuses false, so Alipay is shown.
            viewBinding.btAliy.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {

        buyAdapter = new BuyAdapter(this);
        // Tapping a product only updates the average price; the selection itself is tracked by the
        // adapter.
        buyAdapter.setOnProductClickListener(this::onProductSelected);
        viewBinding.rvProducts.setAdapter(buyAdapter);
        viewBinding.rvProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    private void setData(List<ProductVO> data) {
        // Null check so the product event cannot write into an adapter that does not exist yet.
        if (null != buyAdapter) {
            buyAdapter.setProducts(data);
        }
    }

    private void initWechatPay() {

        // The same configured wxappId is used to create the API, to let it handle the launching
        // intent with this activity as handler, and to register the app.
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    public boolean isWxInstall() {
        // A separate API instance used only for the install check, so this method can run before
        // initWechatPay.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));

        return wxApi.isWXAppInstalled();
    }

    private void payVip(PayTypeEnum payType) {
        // Without a network the payment is not started at all.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // PayDao gets this activity and the WeChat API before every payment; onDestroy clears the
        // activity again.
        PayDao.getInstance().setActivity(this).setApi(api);
        ProductVO productVO = buyAdapter.getSelectedProduct();
        // A missing selection shows a toast instead of starting a payment.
        if (null == buyAdapter || productVO == null) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            PayInterface.pay(this, productVO, payType, "", "");
        }
    }

    // Shows the average price per day of the product's first feature
    private void processPriceAverage(ProductVO productVO) {
        if (productVO == null || productVO.getPrice() == null) {
            return;
        }
        // Amount-limited features divide the price by amount × 30. For example, price 12 with
        // amount 2 gives 12 / 60 = "0.20". Time-limited features convert the expiry to days, with
        // a month as 30 and a year as 365, so price 365 for 1 YEAR gives "1.00". Any other feature
        // yields "0.01", and only the value for the first feature is used.
        String price = Linq.of(productVO.getProductFeatures()).map(f -> {
            if (f.isLimitAmount()) {
                return new DecimalFormat("0.00").format(productVO.getPrice()
                        .doubleValue() / (f.getAmount() * 30));
            }
            if (f.isLimitExpireTime()) {
                int days = 0;
                TimeUnitEnum unit = f.getExpireUnit();
                switch (unit) {
                    case DAY:
                        days = f.getExpireLength();
                        break;
                    case MONTH:
                        days = f.getExpireLength() * 30;
                        break;
                    case YEAR:
                        days = f.getExpireLength() * 365;
                        break;
                }
                return new DecimalFormat("0.00").format(productVO.getPrice().doubleValue() / days);
            }
            return "0.01";
        }).first();
        viewBinding.tvAverage.setText("* 平均每天最多 " + price + "元");
    }


    /**
     * The retry button calls getVipList again. The back key can dismiss the dialog, but a touch
     * outside it cannot.
     */
    private void showGetDataFail() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getVipList();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void showPaySuccessDialog() {
        // The dialog cannot be cancelled, so its only way out is the OK button, which leads to
        // resetLoginAndFinish.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, whichButton) -> resetLoginAndFinish(dialog, whichButton)).show();
    }

    private void resetLoginAndFinish(DialogInterface dialog, int whichButton) {
        // Resets the login data, then reports RESULT_OK to the caller before closing.
        LoginInterface.resetLoginDate();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        // Clears the activity reference held by the PayDao singleton, then unregisters from the
        // EventBus.
        PayDao.getInstance().setActivity(null);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty body required by IWXAPIEventHandler; WeChat requests delivered here are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Empty body; WeChat responses are not handled here, because payment results arrive through
     * PayEvent instead.
     */
    @Override
    public void onResp(BaseResp baseResp) {

    }
}
