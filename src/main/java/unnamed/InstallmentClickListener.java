/*
 * Handles a tap on one installment row. It clears the dialog's top-level method choices, deselects
 * every installment of the adapter's scene and marks this one. It then redraws the installment
 * list and records the scene as the dialog's selection, so startPay later finds the chosen period.
 */
package unnamed;

import com.sysato.taurus_common.pay.entity.PayInstallment;
import unnamed.SafeClickListener2;

import java.util.List;

class InstallmentClickListener extends SafeClickListener2 {

    final PayInstallmentAdapter adapter;
    final PayInstallment installment;
    InstallmentClickListener(PayInstallmentAdapter adapter, PayInstallment installment) {
        this.adapter = adapter;
        this.installment = installment;
    }

    @Override
    protected void onSafeClick() {
        this.adapter.orderPayDialog.clearChoicePayMethod();
        List<PayInstallment> installmentList = adapter.methodScenes.config.installments;
        for (PayInstallment item2 : installmentList) {
            item2.choice = false;
        }
        installment.choice = true;
        adapter.notifyDataSetChanged();
        this.adapter.orderPayDialog.selectedScenes = adapter.methodScenes;
    }
}
