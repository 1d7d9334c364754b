/*
 * Lets the user pick how an order is invoiced and sends that choice back to the calling screen as
 * a result. A map received under "invoiceList" seeds the type field and the two text fields. Each
 * click handler then rewrites type and toggles row visibility, button colours and the
 * choose1/choose2 icons so the screen matches it. Type 2 hides the title, type and company number
 * rows, type 0 shows the title and type rows, and type 1 also shows the company number row. The OK
 * button checks the title, writes type, invoiceNum and invoice into the map and returns it
 * together with the caller's curPosition.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/*
    发票信息
 */
public class InvoiceMessageActivity extends BaseHeadActivity {

    @BindView(R.id.invoice_message_not)
    SuperTextView invoiceMessageNot;
    @BindView(R.id.invoice_message_default)
    SuperTextView invoiceMessageDefault;
    @BindView(R.id.invoice_message_ok)
    SuperTextView invoiceMessageOk;
    @BindView(R.id.invoice_message_not_ll)
    LinearLayout invoiceMessageNotLl;
    @BindView(R.id.invoice_message_company_number)
    EditText mEdCompanyNumber;
    @BindView(R.id.invoice_message_company_number_ll)
    LinearLayout companyNumberLl;
    @BindView(R.id.invoice_message_number)
    EditText invoiceMessageNumber;
    /**
     * Current choice, 0, 1 or 2 as set in onClick. It stays 0 when no map arrives, which matches
     * the icons set first in initData.
     */
    private int type;
    /**
     * Map received from the caller. OK updates it in place and returns it, or creates it there
     * when none was passed in.
     */
    private Map<String,Object> invoiceMap;
    @BindView(R.id.invoice_message_type_iv)
    ImageView typeIv;
    @BindView(R.id.invoice_message_type_company_iv)
    ImageView companyIv;
    @BindView(R.id.invoice_message_number_ll)
    LinearLayout invoiceMessageNumberLl;
    @BindView(R.id.invoice_message_type_ll)
    LinearLayout type_ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_message);
        ButterKnife.bind(this);
        setTitle("发票信息");
        initData();
    }

    private void initData() {
        invoiceMap = (Map<String, Object>) getIntent().getSerializableExtra("invoiceList");
        // Icons are set before the null check, so without an incoming map the first type option
        // shows as selected (choose1) and the company one as not (choose2).
        typeIv.setBackgroundResource(R.mipmap.choose1);
        companyIv.setBackgroundResource(R.mipmap.choose2);
        if (invoiceMap == null) {
            return;
        }
        // Going through toString accepts the value whether it is stored as a number or as text, so
        // 1 and "1" both give 1. The map must hold "type": a missing entry throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        type = Integer.parseInt(invoiceMap.get("type").toString());

        // Type 2 marks the no-invoice button and leaves the other rows as the layout sets them.
        // Any other type marks the default button, shows the title row and fills it from
        // "invoice", which must then be present.
        if (type == 2) {
            invoiceMessageNot.setStrokeColor(getResources().getColor(R.color.colorYellow));
            invoiceMessageNot.setTextColor(getResources().getColor(R.color.colorYellow));
            invoiceMessageDefault.setStrokeColor(getResources().getColor(R.color.color_66666));
            invoiceMessageDefault.setTextColor(getResources().getColor(R.color.color_66666));
        } else {
            invoiceMessageDefault.setStrokeColor(getResources().getColor(R.color.colorYellow));
            invoiceMessageDefault.setTextColor(getResources().getColor(R.color.colorYellow));
            invoiceMessageNot.setStrokeColor(getResources().getColor(R.color.color_66666));
            invoiceMessageNot.setTextColor(getResources().getColor(R.color.color_66666));
            type_ll.setVisibility(View.VISIBLE);
            invoiceMessageNumberLl.setVisibility(View.VISIBLE);
            invoiceMessageNumber.setText(invoiceMap.get("invoice").toString());
            switch (type) {
                case 0://个人

                    typeIv.setBackgroundResource(R.mipmap.choose1);
                    companyIv.setBackgroundResource(R.mipmap.choose2);
                    break;
                case 1://企业

                    typeIv.setBackgroundResource(R.mipmap.choose1);
                    companyIv.setBackgroundResource(R.mipmap.choose2);

                    companyIv.setBackgroundResource(R.mipmap.choose1);
                    typeIv.setBackgroundResource(R.mipmap.choose2);
                    companyNumberLl.setVisibility(View.VISIBLE);
                    // For type 1 the map must also hold "invoiceNum" to fill the company number
                    // field.
                    mEdCompanyNumber.setText(invoiceMap.get("invoiceNum").toString());
                    break;
            }
        }
    }

    /**
     * All seven ids feed this one handler. Each type row and its icon have the same effect, so
     * tapping either the row or its icon selects that type.
     */
    @OnClick({R.id.invoice_message_not, R.id.invoice_message_default, R.id.invoice_message_ok,
            R.id.invoice_message_type_cb, R.id.invoice_message_type_company,R.id.invoice_message_type_iv,R.id.invoice_message_type_company_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_message_type_cb:
                type = 0;
                companyNumberLl.setVisibility(View.GONE);
                typeIv.setBackgroundResource(R.mipmap.choose1);
                companyIv.setBackgroundResource(R.mipmap.choose2);
                break;
            case R.id.invoice_message_type_company:
                type = 1;
                companyNumberLl.setVisibility(View.VISIBLE);
                companyIv.setBackgroundResource(R.mipmap.choose1);
                typeIv.setBackgroundResource(R.mipmap.choose2);
                break;
            case R.id.invoice_message_not://不需要发票
                // Choosing no invoice hides every input row, so type 2 needs no title, and the OK
                // branch below uses this value to skip the title check.
                type = 2;
                invoiceMessageNumberLl.setVisibility(View.GONE);
                type_ll.setVisibility(View.GONE);
                companyNumberLl.setVisibility(View.GONE);
                invoiceMessageNot.setStrokeColor(getResources().getColor(R.color.colorYellow));
                invoiceMessageNot.setTextColor(getResources().getColor(R.color.colorYellow));
                invoiceMessageDefault.setStrokeColor(getResources().getColor(R.color.color_66666));
                invoiceMessageDefault.setTextColor(getResources().getColor(R.color.color_66666));
                break;
            case R.id.invoice_message_default://默认电子发票
                // Going back to an invoice always resets to type 0 with the company row hidden,
                // whatever type was chosen before, and shows the title and type rows again.
                type = 0;
                companyNumberLl.setVisibility(View.GONE);
                typeIv.setBackgroundResource(R.mipmap.choose1);
                companyIv.setBackgroundResource(R.mipmap.choose2);
                invoiceMessageNumberLl.setVisibility(View.VISIBLE);
                type_ll.setVisibility(View.VISIBLE);
                invoiceMessageDefault.setStrokeColor(getResources().getColor(R.color.colorYellow));
                invoiceMessageDefault.setTextColor(getResources().getColor(R.color.colorYellow));
                invoiceMessageNot.setStrokeColor(getResources().getColor(R.color.color_66666));
                invoiceMessageNot.setTextColor(getResources().getColor(R.color.color_66666));
                break;
            case R.id.invoice_message_type_iv:
                type = 0;
                companyNumberLl.setVisibility(View.GONE);
                typeIv.setBackgroundResource(R.mipmap.choose1);
                companyIv.setBackgroundResource(R.mipmap.choose2);
                break;
            case R.id.invoice_message_type_company_iv:
                type = 1;
                companyNumberLl.setVisibility(View.VISIBLE);
                companyIv.setBackgroundResource(R.mipmap.choose1);
                typeIv.setBackgroundResource(R.mipmap.choose2);
                break;
            case R.id.invoice_message_ok:
                if (type == 2) {
                    // No invoice goes back as well, with an empty title and number, so that it
                    // replaces an invoice chosen before.
                    invoiceMessageNumber.setText("");
                    mEdCompanyNumber.setText("");
                } else if (invoiceMessageNumber.getText().toString().length() == 0) {
                    // For types 0 and 1 an empty title blocks the result: a toast is shown and the
                    // screen stays open.
                    toast(getString(R.string.taitounonul));
                    return;
                }
                Intent intent = new Intent();
                // Creating the map here covers a caller that sent none, so the result always
                // carries a map.
                if (invoiceMap == null) {
                    invoiceMap = new HashMap<>();
                }
                invoiceMap.put("type", type);
                // invoiceNum is written for every type, so a type 0 result carries whatever text
                // the hidden company field holds.
                invoiceMap.put("invoiceNum", mEdCompanyNumber.getText().toString());
                invoiceMap.put("invoice", invoiceMessageNumber.getText().toString());
                // The cast only changes the static type for putExtra. HashMap and a map read back
                // through getSerializableExtra are both Serializable.
                intent.putExtra("invoiceList", (Serializable) invoiceMap);
                // curPosition is copied through unchanged, or -1 when the caller gave none, so the
                // caller gets back the position it passed in.
                intent.putExtra("curPosition", getIntent().getIntExtra("curPosition", -1));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
