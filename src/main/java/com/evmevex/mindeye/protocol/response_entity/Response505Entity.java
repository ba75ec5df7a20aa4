package com.evmevex.mindeye.protocol.response_entity;

/**
 * Alarm pushed by the control center (message 505).
 */
public class Response505Entity {
}
