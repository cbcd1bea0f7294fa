// Stand-in for the IronSource ads SDK's error type, which the app's listeners only receive.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
