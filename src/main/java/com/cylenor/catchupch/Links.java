/*
 * Groups static String fields that this code declares without assigning, so each stays null until
 * something sets it.
 */
package com.cylenor.catchupch;

class Links {
   static String rateAndroid;
   static String freeAndroid;
   static String freeIos;
   static String buyAndroid;
   static String shootnScrollAnd;
   static String facebook;
   static String moreGamesLeTang;
   static String moreGamesAndroid;
}
