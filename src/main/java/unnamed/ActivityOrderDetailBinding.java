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
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[]{"layout_order_amount_content", "layout_order_amount_content"}, new int[]{2, 3}, new int[]{R.layout.layout_order_amount_content, R.layout.layout_order_amount_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.tv_pay_time_prefix, 5);
        sViewsWithIds.put(R.id.tv_pay_countdown, 6);
        sViewsWithIds.put(R.id.tv_pay_time_suffix, 7);
        sViewsWithIds.put(R.id.layout_progress, 8);
        sViewsWithIds.put(R.id.view_step_dot1, 9);
        sViewsWithIds.put(R.id.tv_step1, 10);
        sViewsWithIds.put(R.id.view_step_line1, 11);
        sViewsWithIds.put(R.id.view_step_dot2, 12);
        sViewsWithIds.put(R.id.tv_step2, 13);
        sViewsWithIds.put(R.id.view_step_line2, 14);
        sViewsWithIds.put(R.id.view_step_dot3, 15);
        sViewsWithIds.put(R.id.tv_step3, 16);
        sViewsWithIds.put(R.id.view_step_line3, 17);
        sViewsWithIds.put(R.id.view_step_dot4, 18);
        sViewsWithIds.put(R.id.tv_step4, 19);
        sViewsWithIds.put(R.id.view_step_line4, 20);
        sViewsWithIds.put(R.id.tv_consignee, 21);
        sViewsWithIds.put(R.id.tv_mobile, 22);
        sViewsWithIds.put(R.id.tv_address, 23);
        sViewsWithIds.put(R.id.layout_product, 24);
        sViewsWithIds.put(R.id.iv_sku_cover, 25);
        sViewsWithIds.put(R.id.tv_item_name, 26);
        sViewsWithIds.put(R.id.tv_sku_summary, 27);
        sViewsWithIds.put(R.id.tv_sku_specification, 28);
        sViewsWithIds.put(R.id.tv_total_price, 29);
        sViewsWithIds.put(R.id.tv_create_time, 30);
        sViewsWithIds.put(R.id.layout_unpaid_amount, 31);
        sViewsWithIds.put(R.id.tv_amount, 32);
        sViewsWithIds.put(R.id.tv_deduct_amount, 33);
        sViewsWithIds.put(R.id.tv_deposit_amount, 34);
        sViewsWithIds.put(R.id.tv_deposit_amount_decimal, 35);
        sViewsWithIds.put(R.id.tv_rest_amount, 36);
        sViewsWithIds.put(R.id.iv_check, 37);
        sViewsWithIds.put(R.id.tv_check, 38);
        sViewsWithIds.put(R.id.tv_agreement, 39);
        sViewsWithIds.put(R.id.layout_pay_bar, 40);
        sViewsWithIds.put(R.id.btn_pay, 41);
    }

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final unnamed.LayoutOrderAmountContentBinding layoutOrderAmount;

    @NonNull
    public final unnamed.LayoutOrderAmountContentBinding layoutPayedAmount;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvPayTimePrefix;

    @NonNull
    public final android.widget.TextView tvPayCountdown;

    @NonNull
    public final android.widget.TextView tvPayTimeSuffix;

    @NonNull
    public final android.widget.LinearLayout layoutProgress;

    @NonNull
    public final android.view.View viewStepDot1;

    @NonNull
    public final android.widget.TextView tvStep1;

    @NonNull
    public final android.view.View viewStepLine1;

    @NonNull
    public final android.view.View viewStepDot2;

    @NonNull
    public final android.widget.TextView tvStep2;

    @NonNull
    public final android.view.View viewStepLine2;

    @NonNull
    public final android.view.View viewStepDot3;

    @NonNull
    public final android.widget.TextView tvStep3;

    @NonNull
    public final android.view.View viewStepLine3;

    @NonNull
    public final android.view.View viewStepDot4;

    @NonNull
    public final android.widget.TextView tvStep4;

    @NonNull
    public final android.view.View viewStepLine4;

    @NonNull
    public final android.widget.TextView tvConsignee;

    @NonNull
    public final android.widget.TextView tvMobile;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.LinearLayout layoutProduct;

    @NonNull
    public final android.widget.ImageView ivSkuCover;

    @NonNull
    public final android.widget.TextView tvItemName;

    @NonNull
    public final android.widget.TextView tvSkuSummary;

    @NonNull
    public final android.widget.TextView tvSkuSpecification;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    @NonNull
    public final android.widget.TextView tvCreateTime;

    @NonNull
    public final android.widget.LinearLayout layoutUnpaidAmount;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvDeductAmount;

    @NonNull
    public final android.widget.TextView tvDepositAmount;

    @NonNull
    public final android.widget.TextView tvDepositAmountDecimal;

    @NonNull
    public final android.widget.TextView tvRestAmount;

    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.TextView tvCheck;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.widget.LinearLayout layoutPayBar;

    @NonNull
    public final android.widget.Button btnPay;

    private long mDirtyFlags = -1;

    public ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.layoutOrderAmount = (unnamed.LayoutOrderAmountContentBinding) bindings[2];
        this.layoutPayedAmount = (unnamed.LayoutOrderAmountContentBinding) bindings[3];
        this.tvOrderStatus = (android.widget.TextView) bindings[4];
        this.tvPayTimePrefix = (android.widget.TextView) bindings[5];
        this.tvPayCountdown = (android.widget.TextView) bindings[6];
        this.tvPayTimeSuffix = (android.widget.TextView) bindings[7];
        this.layoutProgress = (android.widget.LinearLayout) bindings[8];
        this.viewStepDot1 = (android.view.View) bindings[9];
        this.tvStep1 = (android.widget.TextView) bindings[10];
        this.viewStepLine1 = (android.view.View) bindings[11];
        this.viewStepDot2 = (android.view.View) bindings[12];
        this.tvStep2 = (android.widget.TextView) bindings[13];
        this.viewStepLine2 = (android.view.View) bindings[14];
        this.viewStepDot3 = (android.view.View) bindings[15];
        this.tvStep3 = (android.widget.TextView) bindings[16];
        this.viewStepLine3 = (android.view.View) bindings[17];
        this.viewStepDot4 = (android.view.View) bindings[18];
        this.tvStep4 = (android.widget.TextView) bindings[19];
        this.viewStepLine4 = (android.view.View) bindings[20];
        this.tvConsignee = (android.widget.TextView) bindings[21];
        this.tvMobile = (android.widget.TextView) bindings[22];
        this.tvAddress = (android.widget.TextView) bindings[23];
        this.layoutProduct = (android.widget.LinearLayout) bindings[24];
        this.ivSkuCover = (android.widget.ImageView) bindings[25];
        this.tvItemName = (android.widget.TextView) bindings[26];
        this.tvSkuSummary = (android.widget.TextView) bindings[27];
        this.tvSkuSpecification = (android.widget.TextView) bindings[28];
        this.tvTotalPrice = (android.widget.TextView) bindings[29];
        this.tvCreateTime = (android.widget.TextView) bindings[30];
        this.layoutUnpaidAmount = (android.widget.LinearLayout) bindings[31];
        this.tvAmount = (android.widget.TextView) bindings[32];
        this.tvDeductAmount = (android.widget.TextView) bindings[33];
        this.tvDepositAmount = (android.widget.TextView) bindings[34];
        this.tvDepositAmountDecimal = (android.widget.TextView) bindings[35];
        this.tvRestAmount = (android.widget.TextView) bindings[36];
        this.ivCheck = (android.widget.ImageView) bindings[37];
        this.tvCheck = (android.widget.TextView) bindings[38];
        this.tvAgreement = (android.widget.TextView) bindings[39];
        this.layoutPayBar = (android.widget.LinearLayout) bindings[40];
        this.btnPay = (android.widget.Button) bindings[41];
        setContainedBinding(this.layoutOrderAmount);
        setContainedBinding(this.layoutPayedAmount);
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
