package com.evmevex.mindeye.register.entity;

/**
 * Answer of the registration web service (getSMSCode, validateSMSCode, addUser).
 */
public class ResponseGetSMSCode {
}
