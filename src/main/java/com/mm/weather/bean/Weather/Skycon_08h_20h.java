package com.mm.weather.bean.Weather;

/** Sky code of one day's daytime, 08:00 to 20:00. */
public class Skycon_08h_20h extends Skycon {
}
