/*
 * Stand-in for youth banner 1.4's Transformer (com.youth.banner), which is not served: the page animations,
 * named as classes for Banner.setBannerAnimation. The app uses only Accordion: the leaving page folds
 * towards its outer edge while the next one unfolds.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(position < 0 ? 1f + position : 1f - position);
        }
    }
}
