package com.mm.weather.bean.Weather;

/** Sky code of one day's night, 20:00 to 08:00 the next day. */
public class Skycon_20h_32h extends Skycon {
}
