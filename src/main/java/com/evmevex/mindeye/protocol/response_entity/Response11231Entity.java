package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to the UDP broadcast 11230, one per camera found.
 */
public class Response11231Entity {
}
