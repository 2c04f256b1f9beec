/* Stand-in for AMap SDK type com.amap.api.col._3sl.o6 (AMap is not served): a type the project's files only name. */
package com.amap.api.col._3sl;

public class o6 {
}
