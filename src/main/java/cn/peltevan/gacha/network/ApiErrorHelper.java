package cn.peltevan.gacha.network;

/**
 * The name the older screens use for ErrorHandler.
 */
public class ApiErrorHelper extends ErrorHandler {
}
