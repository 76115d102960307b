// Stand-in for the MobVista ad SDK's native ad handler, written for this project from its
// callers' needs. This is not the vendor's code. It serves only campaigns already held by the
// shared MobVistaSDK stand-in.
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mobvista.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {
    private final List<Template> templates = new ArrayList<Template>();
    private NativeAdListener listener;

    /**
     * Properties and context are dropped, so the unit id never affects load; the real handler
     * requests ads for that unit.
     */
    public MvNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unit_id", unitId);
        return map;
    }

    public static String getTemplateString(List<Template> templates) {
        StringBuilder sb = new StringBuilder();
        if (templates != null) {
            for (Template t : templates) {
                if (t == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(t.getTemplateType()).append(':').append(t.getAdNum());
            }
        }
        return sb.toString();
    }

    public void addTemplate(Template template) {
        if (template != null) {
            templates.add(template);
        }
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final NativeAdListener l = listener;
        if (l == null) {
            return;
        }
        final List<CampaignEx> held = MobVistaSDKFactory.getMobVistaSDK().getCampaigns();
        final int template = templates.isEmpty() ? 0 : templates.get(0).getTemplateType();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!held.isEmpty()) {
                    l.onAdLoaded(new ArrayList<Campaign>(held), template);
                } else {
                    l.onAdLoadError("no campaign");
                }
            }
        });
    }

    public void registerView(View view, final Campaign campaign) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(campaign);
                }
            }
        });
    }

    public static class Template {
        private final int templateType;
        private final int adNum;

        public Template(int templateType, int adNum) {
            this.templateType = templateType;
            this.adNum = adNum;
        }

        public int getTemplateType() {
            return templateType;
        }

        public int getAdNum() {
            return adNum;
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdClick(Campaign campaign);
    }
}
