package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_order_detail, written as the data-binding compiler writes it,
 * with the views that OrderDetailActivity reaches.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pay, 1);
        sViewsWithIds.put(R.id.layout_pay_bar, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_pay_time_prefix, 4);
        sViewsWithIds.put(R.id.tv_pay_countdown, 5);
        sViewsWithIds.put(R.id.tv_pay_time_suffix, 6);
        sViewsWithIds.put(R.id.layout_unpaid_amount, 7);
        sViewsWithIds.put(R.id.layout_progress, 8);
        sViewsWithIds.put(R.id.tv_consignee, 9);
        sViewsWithIds.put(R.id.tv_mobile, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_item_name, 12);
        sViewsWithIds.put(R.id.tv_sku_summary, 13);
        sViewsWithIds.put(R.id.tv_total_price, 14);
        sViewsWithIds.put(R.id.tv_sku_specification, 15);
        sViewsWithIds.put(R.id.iv_sku_cover, 16);
        sViewsWithIds.put(R.id.view_step_dot1, 17);
        sViewsWithIds.put(R.id.view_step_line1, 18);
        sViewsWithIds.put(R.id.tv_step1, 19);
        sViewsWithIds.put(R.id.tv_create_time, 20);
        sViewsWithIds.put(R.id.layout_order_amount, 21);
        sViewsWithIds.put(R.id.layout_payed_amount, 22);
        sViewsWithIds.put(R.id.tv_amount, 23);
        sViewsWithIds.put(R.id.tv_rest_amount, 24);
        sViewsWithIds.put(R.id.tv_deduct_amount, 25);
        sViewsWithIds.put(R.id.tv_deposit_amount, 26);
        sViewsWithIds.put(R.id.tv_deposit_amount_decimal, 27);
        sViewsWithIds.put(R.id.view_step_dot2, 28);
        sViewsWithIds.put(R.id.view_step_line2, 29);
        sViewsWithIds.put(R.id.tv_step2, 30);
        sViewsWithIds.put(R.id.view_step_dot3, 31);
        sViewsWithIds.put(R.id.view_step_line3, 32);
        sViewsWithIds.put(R.id.tv_step3, 33);
        sViewsWithIds.put(R.id.view_step_dot4, 34);
        sViewsWithIds.put(R.id.view_step_line4, 35);
        sViewsWithIds.put(R.id.tv_step4, 36);
        sViewsWithIds.put(R.id.iv_check, 37);
        sViewsWithIds.put(R.id.iv_back, 38);
        sViewsWithIds.put(R.id.tv_check, 39);
        sViewsWithIds.put(R.id.tv_agreement, 40);
        sViewsWithIds.put(R.id.layout_product, 41);
    }

    @NonNull
    public final android.widget.Button btnPay;

    @NonNull
    public final android.view.View layoutPayBar;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvPayTimePrefix;

    @NonNull
    public final android.widget.TextView tvPayCountdown;

    @NonNull
    public final android.widget.TextView tvPayTimeSuffix;

    @NonNull
    public final android.view.View layoutUnpaidAmount;

    @NonNull
    public final android.view.View layoutProgress;

    @NonNull
    public final android.widget.TextView tvConsignee;

    @NonNull
    public final android.widget.TextView tvMobile;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvItemName;

    @NonNull
    public final android.widget.TextView tvSkuSummary;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    @NonNull
    public final android.widget.TextView tvSkuSpecification;

    @NonNull
    public final android.widget.ImageView ivSkuCover;

    @NonNull
    public final android.view.View viewStepDot1;

    @NonNull
    public final android.view.View viewStepLine1;

    @NonNull
    public final android.widget.TextView tvStep1;

    @NonNull
    public final android.widget.TextView tvCreateTime;

    @NonNull
    public final android.widget.TextView layoutOrderAmount;

    @NonNull
    public final android.widget.TextView layoutPayedAmount;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvRestAmount;

    @NonNull
    public final android.widget.TextView tvDeductAmount;

    @NonNull
    public final android.widget.TextView tvDepositAmount;

    @NonNull
    public final android.widget.TextView tvDepositAmountDecimal;

    @NonNull
    public final android.view.View viewStepDot2;

    @NonNull
    public final android.view.View viewStepLine2;

    @NonNull
    public final android.widget.TextView tvStep2;

    @NonNull
    public final android.view.View viewStepDot3;

    @NonNull
    public final android.view.View viewStepLine3;

    @NonNull
    public final android.widget.TextView tvStep3;

    @NonNull
    public final android.view.View viewStepDot4;

    @NonNull
    public final android.view.View viewStepLine4;

    @NonNull
    public final android.widget.TextView tvStep4;

    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvCheck;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.view.View layoutProduct;

    private long mDirtyFlags = -1;

    public ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnPay = (android.widget.Button) bindings[1];
        this.layoutPayBar = (android.view.View) bindings[2];
        this.tvOrderStatus = (android.widget.TextView) bindings[3];
        this.tvPayTimePrefix = (android.widget.TextView) bindings[4];
        this.tvPayCountdown = (android.widget.TextView) bindings[5];
        this.tvPayTimeSuffix = (android.widget.TextView) bindings[6];
        this.layoutUnpaidAmount = (android.view.View) bindings[7];
        this.layoutProgress = (android.view.View) bindings[8];
        this.tvConsignee = (android.widget.TextView) bindings[9];
        this.tvMobile = (android.widget.TextView) bindings[10];
        this.tvAddress = (android.widget.TextView) bindings[11];
        this.tvItemName = (android.widget.TextView) bindings[12];
        this.tvSkuSummary = (android.widget.TextView) bindings[13];
        this.tvTotalPrice = (android.widget.TextView) bindings[14];
        this.tvSkuSpecification = (android.widget.TextView) bindings[15];
        this.ivSkuCover = (android.widget.ImageView) bindings[16];
        this.viewStepDot1 = (android.view.View) bindings[17];
        this.viewStepLine1 = (android.view.View) bindings[18];
        this.tvStep1 = (android.widget.TextView) bindings[19];
        this.tvCreateTime = (android.widget.TextView) bindings[20];
        this.layoutOrderAmount = (android.widget.TextView) bindings[21];
        this.layoutPayedAmount = (android.widget.TextView) bindings[22];
        this.tvAmount = (android.widget.TextView) bindings[23];
        this.tvRestAmount = (android.widget.TextView) bindings[24];
        this.tvDeductAmount = (android.widget.TextView) bindings[25];
        this.tvDepositAmount = (android.widget.TextView) bindings[26];
        this.tvDepositAmountDecimal = (android.widget.TextView) bindings[27];
        this.viewStepDot2 = (android.view.View) bindings[28];
        this.viewStepLine2 = (android.view.View) bindings[29];
        this.tvStep2 = (android.widget.TextView) bindings[30];
        this.viewStepDot3 = (android.view.View) bindings[31];
        this.viewStepLine3 = (android.view.View) bindings[32];
        this.tvStep3 = (android.widget.TextView) bindings[33];
        this.viewStepDot4 = (android.view.View) bindings[34];
        this.viewStepLine4 = (android.view.View) bindings[35];
        this.tvStep4 = (android.widget.TextView) bindings[36];
        this.ivCheck = (android.widget.ImageView) bindings[37];
        this.ivBack = (android.widget.ImageView) bindings[38];
        this.tvCheck = (android.widget.TextView) bindings[39];
        this.tvAgreement = (android.widget.TextView) bindings[40];
        this.layoutProduct = (android.view.View) bindings[41];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
