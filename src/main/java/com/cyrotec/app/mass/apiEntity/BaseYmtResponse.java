package com.cyrotec.app.mass.apiEntity;

import com.cyrotec.app.internet.api.YmtResponse;

/**
 * A plain answer of the backend.
 */
public class BaseYmtResponse extends YmtResponse {
}
