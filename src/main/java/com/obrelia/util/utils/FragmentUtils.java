package com.obrelia.util.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrelia.util.library.R;

/**
 * FragmentUtils class below definition for utility methods for fragments
 */
public class FragmentUtils {

    /**
     * Enumeration for the FragmentTransaction type
     */
    enum FragmentTransactionType {
        ADD,
        REPLACE
    }

    /**
     * This method transitions the given fragment into the container identified by the given integer ID.
     *
     * @param act              Activity instance
     * @param transactionType  FragmentTransactionType value
     * @param fragment         fragment instance
     * @param args             Bundle instance
     * @param containerId      container id
     * @param addToBackStack   boolean flag for adding back stack
     * @param animationEnabled boolean flag for animation enabled
     */
    public static void commitFragment(AppCompatActivity act,
                                      FragmentTransactionType transactionType,
                                      Fragment fragment,
                                      Bundle args,
                                      int containerId,
                                      boolean addToBackStack,
                                      boolean animationEnabled) {

        // A null fragment is ignored silently; act is used without a null check.
        if (fragment == null) {
            return;
        }

        if (args != null) {
            fragment.setArguments(args);
        }

        // The simple class name is the fragment tag and the back-stack name, so two instances of
        // one class share a tag.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = act.getSupportFragmentManager().beginTransaction();
        if (animationEnabled) {
            // The enter and pop-exit animations are set and the exit and pop-enter animations are
            // left at 0 (none).
            fragmentTransaction.setCustomAnimations(R.anim.b, 0, 0, R.anim.a);
        }
        // Only ADD and REPLACE are acted on; any other value, including null, builds an empty
        // transaction.
        if (transactionType == FragmentTransactionType.ADD) {
            fragmentTransaction.add(containerId, fragment, tag);
        }
        if (transactionType == FragmentTransactionType.REPLACE) {
            fragmentTransaction.replace(containerId, fragment, tag);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        try {
            // commit throws once the activity state is saved; the fallback below rebuilds the same
            // transaction and uses commitAllowingStateLoss, which may lose the change if the
            // activity is restored.
            fragmentTransaction.commit();
        } catch (Exception e) {

            // committing fragment transaction with "commitAllowingStateLoss".
            FragmentTransaction fragmentTrans = act.getSupportFragmentManager().beginTransaction();
            if (animationEnabled) {
                fragmentTrans.setCustomAnimations(R.anim.b, 0, 0, R.anim.a);
            }

            if (transactionType == FragmentTransactionType.ADD) {
                fragmentTrans.add(containerId, fragment, tag);
            }
            if (transactionType == FragmentTransactionType.REPLACE) {
                fragmentTrans.replace(containerId, fragment, tag);
            }
            if (addToBackStack) {
                fragmentTrans.addToBackStack(tag);
            }
            fragmentTrans.commitAllowingStateLoss();
        }
    }

    /**
     * This method transitions the given fragment into the container identified by the given integer ID.
     *
     * @param act              Activity instance
     * @param fragment         fragment instance
     * @param args             Bundle instance
     * @param containerId      container id
     * @param addToBackStack   boolean flag for adding back stack
     * @param animationEnabled boolean flag for animation enabled
     */
    public static void replaceFragment(AppCompatActivity act, Fragment fragment, Bundle args, int containerId, boolean addToBackStack, boolean animationEnabled) {
        commitFragment(act, FragmentTransactionType.REPLACE, fragment, args, containerId, addToBackStack, animationEnabled);
    }

}
