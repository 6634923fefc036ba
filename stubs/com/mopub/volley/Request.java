// Stands in for the volley network library's Request; type only.
package com.mopub.volley;

public class Request {
}
