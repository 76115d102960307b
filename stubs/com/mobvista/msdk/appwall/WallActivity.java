// Stand-in for the MobVista app wall screen, written for this project from its callers' needs.
// This is not the vendor's code. It lists the campaigns held by the shared MobVistaSDK stand-in.
package com.mobvista.msdk.appwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.mobvista.msdk.appwall.a.a_2;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.MobVistaSDKFactory;

public class WallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        a_2 adapter = new a_2(this, MobVistaSDKFactory.getMobVistaSDK().getCampaigns(), 0);
        adapter.a(new a_2.b_2() {
            @Override
            public void a(int index, CampaignEx campaignEx) {
                String name = campaignEx == null ? null : campaignEx.getAppName();
                Toast.makeText(WallActivity.this, String.valueOf(name), Toast.LENGTH_SHORT).show();
            }
        });
        listView.setAdapter(adapter);
        setContentView(listView);
    }
}
