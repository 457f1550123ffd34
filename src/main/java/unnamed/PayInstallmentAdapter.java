/*
 * Lists the installment plans of one payment scene inside OrderPayDialog's method list. Each bound
 * row shows the selection icon from the plan's choice flag and gets an InstallmentClickListener.
 * That listener reaches back through methodScenes and orderPayDialog to update both levels of
 * selection.
 */
package unnamed;

import android.content.Context;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.pay.entity.PayInstallment;
import com.sysato.taurus_common.pay.entity.PayMethodScenes;

import java.util.List;

class PayInstallmentAdapter extends BaseItemAdapter<PayInstallment> {

    final PayMethodScenes methodScenes;
    final OrderPayDialog orderPayDialog;

    PayInstallmentAdapter(OrderPayDialog dialog, Context context, int itemLayoutResId, List<PayInstallment> dataList, PayMethodScenes scenes) {
        super(context, itemLayoutResId, dataList);
        this.orderPayDialog = dialog;
        this.methodScenes = scenes;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, PayInstallment installment, int position) {
        holder.setBackgroundRes(R.id.img_status,
                installment.choice ? R.mipmap.icon_pay_sel : R.mipmap.icon_pay_sel_no);
        // Example: principal 100, period 12 and fee 2 display "¥100 × 12期" and "手续费 ¥2/期".
        holder.setText(R.id.tv_title1,
                "¥" + installment.principal + " × " + installment.period + "期");
        holder.setText(R.id.tv_title2,
                "手续费 ¥" + installment.fee + "/期");
        holder.setOnClickListener(R.id.layout_content, new InstallmentClickListener(this, installment));
    }
}
