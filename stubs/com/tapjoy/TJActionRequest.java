// Stand-in for the Tapjoy SDK: a bare type.
package com.tapjoy;

public class TJActionRequest {
}
