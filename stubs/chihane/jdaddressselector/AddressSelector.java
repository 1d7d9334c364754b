// Stand-in for JDAddressSelector's AddressSelector (chihane.jdaddressselector), written for this project
// from its callers: a real four-level picker (province, city, county, street) built in code and fed by
// the app's AddressProvider.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Tabs show the picks so far and the level being chosen; the list below shows that level.
 * Picking an item asks the provider for the next level; a null or empty answer, or a street pick,
 * finishes the selection. A tap on an earlier tab goes back to that level.
 */
public class AddressSelector {

    private static final int LEVELS = 4;
    private static final int COLOR_ACTIVE = 0xFFE4393C;
    private static final int COLOR_TEXT = 0xFF333333;

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ListView listView;
    private final ProgressBar progressBar;
    private final LevelAdapter adapter = new LevelAdapter();
    private final List<?>[] lists = new List<?>[LEVELS];
    private final Object[] picks = new Object[LEVELS];
    private int level;
    /** Bumped with every request, so an answer to an older request is dropped. */
    private int requestSeq;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setSingleLine(true);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        }
        view.addView(tabRow);
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(lists[level].get(position));
            }
        });
        body.addView(listView);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        body.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
        updateTabs();
    }

    public View getView() {
        return view;
    }

    /** Sets the provider and asks it for the provinces. */
    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        for (int i = 0; i < LEVELS; i++) {
            lists[i] = null;
            picks[i] = null;
        }
        request(0, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void request(final int target, int parentId) {
        level = target;
        lists[target] = null;
        final int seq = ++requestSeq;
        adapter.notifyDataSetChanged();
        updateTabs();
        if (provider == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        switch (target) {
            case 0:
                provider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
                    @Override
                    public void send(List<Province> data) {
                        // In this stub, send runs received at once on whatever thread calls it and
                        // touches the views there; the library instead passes each answer through
                        // a Handler to the main thread.
                        received(seq, target, data);
                    }
                });
                break;
            case 1:
                provider.provideCitiesWith(parentId, new AddressProvider.AddressReceiver<City>() {
                    @Override
                    public void send(List<City> data) {
                        received(seq, target, data);
                    }
                });
                break;
            case 2:
                provider.provideCountiesWith(parentId, new AddressProvider.AddressReceiver<County>() {
                    @Override
                    public void send(List<County> data) {
                        received(seq, target, data);
                    }
                });
                break;
            default:
                provider.provideStreetsWith(parentId, new AddressProvider.AddressReceiver<Street>() {
                    @Override
                    public void send(List<Street> data) {
                        received(seq, target, data);
                    }
                });
                break;
        }
    }

    private void received(int seq, int target, List<?> data) {
        if (seq != requestSeq) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if ((data == null || data.isEmpty()) && target > 0) {
            // nothing below the last pick: the selection ends there
            requestSeq++;
            level = target - 1;
            updateTabs();
            finish();
            return;
        }
        lists[target] = data;
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    private void pick(Object item) {
        picks[level] = item;
        for (int i = level + 1; i < LEVELS; i++) {
            picks[i] = null;
            lists[i] = null;
        }
        if (level == LEVELS - 1) {
            updateTabs();
            adapter.notifyDataSetChanged();
            finish();
        } else {
            request(level + 1, idOf(item));
        }
    }

    /** Shows an earlier level again with its pick marked. */
    private void showLevel(int target) {
        if (target > level || lists[target] == null) {
            return;
        }
        requestSeq++;
        progressBar.setVisibility(View.GONE);
        level = target;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected((Province) picks[0], (City) picks[1], (County) picks[2], (Street) picks[3]);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            tab.setVisibility(i <= level ? View.VISIBLE : View.GONE);
            tab.setText(picks[i] != null ? nameOf(picks[i]) : "请选择");
            tab.setTextColor(i == level ? COLOR_ACTIVE : COLOR_TEXT);
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }

    private static int idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        }
        return ((Street) item).id;
    }

    /** The list of the level being shown; the current pick is marked. */
    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lists[level] == null ? 0 : lists[level].size();
        }

        @Override
        public Object getItem(int position) {
            return lists[level].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            Object item = getItem(position);
            boolean picked = item == picks[level];
            row.setText(picked ? nameOf(item) + "  ✓" : nameOf(item));
            row.setTextColor(picked ? COLOR_ACTIVE : COLOR_TEXT);
            return row;
        }
    }
}
