package com.jallavan.neww.mewadawallet;

/** Shows its title; the screen has nothing more yet. */
public class Operators extends TitleActivity {
}
