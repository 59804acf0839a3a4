package com.zalmedor.modules.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmedor.modules.mine.fragment.BulletinFragment;
import com.zalmedor.modules.mine.fragment.ChatFragment;
import com.zalmedor.modules.mine.fragment.NotificationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The three message pages, in tab order: notifications, bulletins, and the chat conversations.
 */
public class MessageFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MessageFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new NotificationFragment());
        fragments.add(new BulletinFragment());
        fragments.add(new ChatFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
