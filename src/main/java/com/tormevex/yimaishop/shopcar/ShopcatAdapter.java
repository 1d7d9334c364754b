/*
 * Binds a two-level shopping cart list, with store rows above their goods rows, directly onto the
 * caller's list of beans. Any change the page makes to that list shows once notifyDataSetChanged
 * runs. Each row is bound again on every redraw, which re-attaches its click handlers with the
 * current positions. After a quantity change through plus, minus or the typed-in dialog, the
 * adapter itself posts the cart id and the bean's count to the cart modify endpoint. The three
 * listeners are called without a null check, so all of them are set before any row is tapped.
 */
package com.tormevex.yimaishop.shopcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.BaseDialog;
import com.tormevex.libcomm.view.DialogInput;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ShopCartBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表：组为店铺，子项为购物车商品。勾选、数量增减与删除交给页面的接口处理，
 * 勾选状态先写入数据再回调
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's own list, held by reference and not copied, so edits the page makes to it are
     * what the next redraw shows.
     */
    private final List<ShopCartBean.ObjBean> groups;
    private final Context mContext;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEditorListener groupEditorListener;

    public ShopcatAdapter(List<ShopCartBean.ObjBean> groups, Context context) {
        this.groups = groups;
        this.mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setGroupEditorListener(GroupEditorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    @Override
    public int getGroupCount() {
        // A null list gives an empty view instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null counts as having no rows.
        List<ShopCartBean.ObjBean.GoodsCartsBean> children = groups.get(groupPosition).getGoodsCarts();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getGoodsCarts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions, and hasStableIds returns false, so the list does not use them to
        // track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, so every text, state and listener below is set on
            // each bind to overwrite what the previous store left.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_item_shopcat_group, parent, false);
        }
        final ShopCartBean.ObjBean group = groups.get(groupPosition);
        final CheckBox check = convertView.findViewById(R.id.app_shopcat_store_check);
        TextView edit = convertView.findViewById(R.id.app_shopcat_store_edit);
        ((TextView) convertView.findViewById(R.id.app_shopcat_store_name)).setText(group.getStoreName());
        check.setChecked(group.isChoosed());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked here is the new state.
                group.setChoosed(check.isChecked());
                checkInterface.checkGroup(groupPosition, check.isChecked());
            }
        });
        // The label shows finish while the store is in edit mode, and edit otherwise.
        edit.setText(group.isActionBarEditor() ? R.string.app_finish : R.string.app_edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and refreshing the whole list also redraws this store's goods
                // rows, which is how their delete buttons appear or hide. The page is told
                // afterwards, with the flag already changed.
                group.setActionBarEditor(!group.isActionBarEditor());
                notifyDataSetChanged();
                groupEditorListener.groupEditor(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_item_shopcat_child, parent, false);
        }
        // Held final so each handler below acts on the bean from this bind, not on whatever the
        // recycled row held before.
        final ShopCartBean.ObjBean.GoodsCartsBean child = groups.get(groupPosition).getGoodsCarts().get(childPosition);
        final CheckBox check = convertView.findViewById(R.id.app_shopcat_goods_check);
        final TextView count = convertView.findViewById(R.id.app_shopcat_goods_count);
        ImageUtils.ImgLoder(mContext, child.getMainImgUrl(), (ImageView) convertView.findViewById(R.id.app_shopcat_goods_img));
        ((TextView) convertView.findViewById(R.id.app_shopcat_goods_name)).setText(child.getGoodsName());
        ((TextView) convertView.findViewById(R.id.app_shopcat_goods_spec)).setText(child.getSpecInfo());
        ((TextView) convertView.findViewById(R.id.app_shopcat_goods_price)).setText(StringUtils.getPriceOrder(child.getCartPrice()));
        count.setText(String.valueOf(child.getCount()));
        check.setChecked(child.isChoosed());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child.setChoosed(check.isChecked());
                checkInterface.checkChild(groupPosition, childPosition, check.isChecked());
            }
        });
        convertView.findViewById(R.id.app_shopcat_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page gets the count view and the current check state. modifyCount then sends
                // whatever count the bean holds once doIncrease returns, so the value the page
                // leaves on the bean is the one that reaches the server.
                modifyCountInterface.doIncrease(groupPosition, childPosition, count, check.isChecked());
                modifyCount(child);
            }
        });
        convertView.findViewById(R.id.app_shopcat_goods_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as for plus: the page handler runs first, then the bean's count is
                // posted.
                modifyCountInterface.doDecrease(groupPosition, childPosition, count, check.isChecked());
                modifyCount(child);
            }
        });
        count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number opens a dialog to type the quantity instead of stepping it.
                inputCount(groupPosition, childPosition, child, count, check.isChecked());
            }
        });
        // 编辑状态下显示删除
        View delete = convertView.findViewById(R.id.app_shopcat_goods_delete);
        // Driven by the store's edit flag, which getGroupView toggles, not by anything on the
        // goods bean.
        delete.setVisibility(groups.get(groupPosition).isActionBarEditor() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the page; the adapter sends nothing to the server here, and
                // the positions are those of the last bind.
                modifyCountInterface.childDelete(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    /**
     * 输入数量：大于0的整数才生效
     */
    private void inputCount(final int groupPosition, final int childPosition,
                            final ShopCartBean.ObjBean.GoodsCartsBean child, final TextView count, final boolean isChecked) {
        final DialogInput dialog = new DialogInput(mContext);
        // The input is pre-filled with the current count.
        dialog.showDialog(mContext.getString(R.string.app_input_count), null, String.valueOf(child.getCount()),
                null, null, new BaseDialog.DialogOnClickListener() {
                    @Override
                    public void btnYes(BaseDialog baseDialog) {
                        int value;
                        try {
                            // Surrounding spaces are trimmed first, so " 12 " gives 12. Text that
                            // is not a whole number falls to 0.
                            value = Integer.parseInt(dialog.getInput().trim());
                        } catch (NumberFormatException e) {
                            value = 0;
                        }
                        // Only positive values act. "5" sets the count to 5 and posts it, while
                        // "0", "-3" or "abc" leave the bean, the page and the server as they were.
                        if (value > 0) {
                            // The bean is set before doUpdate, unlike plus and minus where the
                            // page handler runs first, so the page already sees the typed number.
                            child.setCount(value);
                            modifyCountInterface.doUpdate(groupPosition, childPosition, count, isChecked);
                            modifyCount(child);
                        }
                    }

                    @Override
                    public void btnNot(BaseDialog baseDialog) {
                    }
                });
    }

    /**
     * 把页面改后的数量存到服务器的购物车，结算按它计算
     */
    private void modifyCount(ShopCartBean.ObjBean.GoodsCartsBean child) {
        // Cart id and count are both sent as strings in a JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("cartId", child.getCartId() + "");
        map.put("count", child.getCount() + "");
        // The listener ignores the reply, so nothing in the list changes when the post completes.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/modify"), mContext, JSON.toJSONString(map), StringBean.class, null, false, 0);
    }

    /**
     * 店铺与商品的勾选
     */
    public interface CheckInterface {
        /**
         * Called after the store bean's choice has already been set.
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * Called after the goods bean's choice has already been set.
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 商品数量的增减、输入与删除
     */
    public interface ModifyCountInterface {
        /**
         * showCountView is the row's count TextView, passed as a plain View.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * Called only for a typed value above 0, after the bean already holds it.
         */
        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * 店铺的编辑按钮
     */
    public interface GroupEditorListener {
        /**
         * Called after the store's edit flag has flipped and the list has been refreshed.
         */
        void groupEditor(int groupPosition);
    }
}
