// Stand-in for the Tencent LBS search SDK's BaseObject: base of every search answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
