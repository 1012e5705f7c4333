/*
 * Base for the plan tabs: a subclass fixes the category and supplies an operator code.
 * onCreateView returns an empty list at once and fills it when the plan request answers. Tapping a
 * plan writes its amount into Prepaid_Recharges.amount and finishes the host activity.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallavan.neww.mewadawallet.Adapters.RowAdapter;
import com.jallavan.neww.mewadawallet.pojo.PlanPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One plan category of BrowserFrag for the operator of its tab and Prepaid_Recharges.stateCode; a
 * tapped plan's amount goes to the recharge screen.
 */
public abstract class PlanFragment extends Fragment {
    /**
     * Sent as the request's category and shown as the tab title by BrowserFrag.
     */
    final String category;

    PlanFragment(String category) {
        this.category = category;
    }

    /**
     * Read once, when the view is created, so the subclass's source must be set before then.
     */
    abstract String opretorcode();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        Api.getRoffer().browsplan(opretorcode(), Prepaid_Recharges.stateCode, category).enqueue(new Callback<PlanPojo>() {
            @Override
            public void onResponse(Call<PlanPojo> call, Response<PlanPojo> response) {
                PlanPojo plans = response.body();
                // The fragment may have left its activity before the reply arrived; in that case
                // the reply is dropped.
                if (plans == null || getActivity() == null) {
                    return;
                }
                if (!plans.getERROR().equals("0")) {
                    Toast.makeText(getActivity(), plans.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (PlanPojo.PlanBean plan : plans.getRDATA()) {
                    rows.add("\u20B9 " + plan.getRs() + "\n" + plan.getDesc());
                }
                // The position indexes getRDATA, which built the rows in the same order. Tapping
                // the second row takes the second plan's Rs value, such as "199".
                list.setAdapter(new RowAdapter(rows, position -> {
                    Prepaid_Recharges.amount.setText(plans.getRDATA().get(position).getRs());
                    getActivity().finish();
                }));
            }

            @Override
            public void onFailure(Call<PlanPojo> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            }
        });
        return list;
    }
}
