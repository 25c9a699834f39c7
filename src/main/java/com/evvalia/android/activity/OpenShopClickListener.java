/*
 * Opens the shop page inside WebViewActivity by passing a fixed address under the "URL" extra,
 * starting it with the activity's startActivityWithAnim.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;

final class OpenShopClickListener
  implements View.OnClickListener
{
  final ContractActitity activity;
  
  OpenShopClickListener(ContractActitity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), WebViewActivity.class);
    intent.putExtra("URL", "http://exampleco-shop.example/shop/view_shop.htm?user_number_id=USER_ID&ali_trackid=TRACK_ID");
    this.activity.startActivityWithAnim(intent);
  }
}
