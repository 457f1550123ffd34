/*
 * Fetches the user's invitation codes from DataManager and shows them in a vertical RecyclerView,
 * or shows an empty-state layout when the list is empty. When every returned code is marked used,
 * a tip tells the user when new codes are issued, based on the current hour.
 */
package com.sysato.taurus.ui.presale.personal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.SysatoCode;

import java.util.Calendar;
import java.util.List;

import unnamed.ActivityInvitationCodeBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;

public class InvitationCodeActivity extends TBaseActivity<ActivityInvitationCodeBinding, BaseViewModel> {

    @Override
    public int initContentView(final Bundle savedInstanceState) {
        return R.layout.activity_invitation_code;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // The list and empty views only change once the request succeeds, so until then they keep
        // the visibility set in the layout XML.
        DataManager.getInstance().getInviteCodeList(new ApiCallback<List<SysatoCode>>(viewModel) {
            @Override
            public void onSuccess(List<SysatoCode> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    binding.layoutEmpty.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built on each successful load and bound
                    // to the list.
                    InvitationCodeAdapter adapter = new InvitationCodeAdapter(InvitationCodeActivity.this, result);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InvitationCodeActivity.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    binding.recyclerView.setLayoutManager(linearLayoutManager);// 布局管理器。
                    binding.recyclerView.setAdapter(adapter);// 设置Adapter。
                    binding.recyclerView.setLayoutManager(linearLayoutManager);
                    // allUsed stays true only if no code has used == false, and the loop stops at
                    // the first unused code. The list is known to be non-empty in this branch.
                    boolean allUsed = true;
                    for (SysatoCode sysatoCode : result) {
                        if (!sysatoCode.used) {
                            allUsed = false;
                            break;
                        }
                    }
                    binding.tvTip.setVisibility(allUsed ? View.VISIBLE : View.GONE);
                    if (allUsed) {
                        // The hour comes from the device clock in its default time zone. For
                        // example, at 08:30 hourOfDay is 8, so the tip names 09:00 today. From
                        // 09:00 on (hours 9 to 23) it names 09:00 tomorrow.
                        Calendar cal = Calendar.getInstance();
                        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
                        if (hourOfDay < 9) {
                            binding.tvTip.setText("新的 Acme Code 将在上午 09:00 发放");
                        } else {
                            binding.tvTip.setText("新的 Acme Code 将在明天上午 09:00 发放");
                        }
                    }
                } else {
                    // An empty result shows only the empty layout and hides both the list and the
                    // tip.
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvTip.setVisibility(View.GONE);
                }
            }
        });
    }
}
