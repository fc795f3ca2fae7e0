// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): a callback given a value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
