// Stand-in for the ConvenientBanner library (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
