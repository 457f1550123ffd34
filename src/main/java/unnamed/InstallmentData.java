/*
 * Carries a list of payment installments in one public field.
 */
package unnamed;

import com.sysato.taurus_common.pay.entity.PayInstallment;

import java.util.List;

public class InstallmentData {

    public List<PayInstallment> installments;
}
